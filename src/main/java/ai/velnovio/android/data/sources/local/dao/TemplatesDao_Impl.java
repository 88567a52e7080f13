/*
 * Implements TemplatesDao on Room and SQLite: template rows live in the templates table, are
 * linked to fields and categories through junction tables, and are read back together with their
 * fields, categories and chat history. Writes go through insertion and update adapters and a
 * shared DELETE statement, each run inside its own transaction. The list and by-id reads work in
 * two passes inside one transaction. The first pass collects template ids into three
 * LongSparseArray maps of empty lists, one IN query per relation fills those lists, and a second
 * pass builds one TemplateComplete per row. The plain get(id) reads the template row alone,
 * without relations or a transaction.
 */
package ai.velnovio.android.data.sources.local.dao;

import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity;
import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity;
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity;
import ai.velnovio.android.data.sources.local.entities.templates.TemplateComplete;
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntity;
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntityPartial;
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesCategoriesCrossRefEntity;
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesFieldsCrossRefEntity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one database handle plus six statement helpers built once in the constructor and reused by
 * every call. There is no other mutable state, so all caching of compiled SQL lives inside those
 * helpers.
 */
public final class TemplatesDao_Impl implements TemplatesDao {
  /**
   * Database that every helper below is bound to; each DAO method asserts, opens transactions and
   * runs queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole TemplateEntity with INSERT OR REPLACE. A row that conflicts with an existing
   * one is deleted and the new row written, instead of the insert raising a constraint error.
   */
  private final EntityInsertionAdapter<TemplateEntity> __insertionAdapterOfTemplateEntity;

  /**
   * Adds one template-to-field link row to templates_fields, also with REPLACE on conflict, so
   * repeating a link that clashes with a stored one does not throw.
   */
  private final EntityInsertionAdapter<TemplatesFieldsCrossRefEntity> __insertionAdapterOfTemplatesFieldsCrossRefEntity;

  /**
   * Adds one template-to-category link row to templates_categories with the same
   * REPLACE-on-conflict rule as the field links.
   */
  private final EntityInsertionAdapter<TemplatesCategoriesCrossRefEntity> __insertionAdapterOfTemplatesCategoriesCrossRefEntity;

  /**
   * Full update of all seven template columns, keyed by templateId, using UPDATE OR REPLACE.
   */
  private final EntityDeletionOrUpdateAdapter<TemplateEntity> __updateAdapterOfTemplateEntity;

  /**
   * Update that writes every column except templateFavorite, keyed by templateId, using UPDATE OR
   * ABORT.
   */
  private final EntityDeletionOrUpdateAdapter<TemplateEntityPartial> __updateAdapterOfTemplateEntityPartial;

  /**
   * Reusable DELETE statement for deleteAll; acquire and release around each use let the compiled
   * statement be shared across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the helper objects. Each helper compiles its SQL from createQuery when first
   * acquired, so constructing the DAO runs no SQL itself.
   */
  public TemplatesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateEntity = new EntityInsertionAdapter<TemplateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seven placeholders in table column order. The bind method below must fill indices 1 to 7
        // in exactly this order, so adding or moving a column means changing both the string and
        // the bind calls.
        return "INSERT OR REPLACE INTO `templates` (`templateId`,`templateDescription`,`templateIcon`,`templateName`,`templatePromptText`,`templateIsPro`,`templateFavorite`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateEntity entity) {
        // templateId is a primitive long and is always bound. The four text columns may be null
        // and are bound as SQL NULL through bindNull, because bindString cannot take a null value.
        statement.bindLong(1, entity.getTemplateId());
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIcon());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPromptText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPromptText());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers further down turn any non-zero value back into true.
        final int _tmp = entity.isPro() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfTemplatesFieldsCrossRefEntity = new EntityInsertionAdapter<TemplatesFieldsCrossRefEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two-column link row; both ids must name existing rows for the relation queries below to
        // find the field, since they join on fieldId.
        return "INSERT OR REPLACE INTO `templates_fields` (`templateId`,`fieldId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplatesFieldsCrossRefEntity entity) {
        // Both ids are primitives, so no null branch is needed; index 1 is the template side and
        // index 2 the field side, matching the column list above.
        statement.bindLong(1, entity.getTemplateId());
        statement.bindLong(2, entity.getFieldId());
      }
    };
    this.__insertionAdapterOfTemplatesCategoriesCrossRefEntity = new EntityInsertionAdapter<TemplatesCategoriesCrossRefEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as the field link, with categoryId in place of fieldId; the category fetch
        // helper joins on this table.
        return "INSERT OR REPLACE INTO `templates_categories` (`templateId`,`categoryId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplatesCategoriesCrossRefEntity entity) {
        // Index 1 carries the template id and index 2 the category id, in the order the column
        // list above names them.
        statement.bindLong(1, entity.getTemplateId());
        statement.bindLong(2, entity.getCategoryId());
      }
    };
    this.__updateAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SET rewrites templateId with the same value that the WHERE clause matches, so the key
        // never changes. OR REPLACE means a constraint clash during the update removes the
        // conflicting row rather than aborting the statement.
        return "UPDATE OR REPLACE `templates` SET `templateId` = ?,`templateDescription` = ?,`templateIcon` = ?,`templateName` = ?,`templatePromptText` = ?,`templateIsPro` = ?,`templateFavorite` = ? WHERE `templateId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateEntity entity) {
        // The first seven bindings follow the same null and flag handling as the insert adapter,
        // so both write identical values for the same entity.
        statement.bindLong(1, entity.getTemplateId());
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIcon());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPromptText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPromptText());
        }
        final int _tmp = entity.isPro() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // Parameter 8 feeds the WHERE clause. Because it carries the same id as parameter 1, an
        // entity whose id has no stored row updates nothing.
        statement.bindLong(8, entity.getTemplateId());
      }
    };
    this.__updateAdapterOfTemplateEntityPartial = new EntityDeletionOrUpdateAdapter<TemplateEntityPartial>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // templateFavorite is left out of SET, so this update keeps whatever favourite flag is
        // stored. OR ABORT makes a constraint clash fail the statement with an exception instead
        // of replacing rows.
        return "UPDATE OR ABORT `templates` SET `templateId` = ?,`templateDescription` = ?,`templateIcon` = ?,`templateName` = ?,`templatePromptText` = ?,`templateIsPro` = ? WHERE `templateId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateEntityPartial entity) {
        // The partial entity exposes its values through differently named getters, but they land
        // in the same columns as the full update's first six parameters.
        statement.bindLong(1, entity.getTemplateId());
        if (entity.getTemplateDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTemplateDescription());
        }
        if (entity.getTemplateIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTemplateIcon());
        }
        if (entity.getTemplateName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTemplateName());
        }
        if (entity.getTemplatePromptText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTemplatePromptText());
        }
        // Only the pro flag is converted here, as 1 or 0, because the favourite flag is not part
        // of this update.
        final int _tmp = entity.getTemplateIsPro() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // With templateFavorite absent there are six SET values, so the WHERE key sits at index 7
        // rather than 8.
        statement.bindLong(7, entity.getTemplateId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement names only the templates table and has no WHERE clause, so it removes
        // every template row in one call.
        final String _query = "DELETE FROM templates";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TemplateEntity templates) {
    // Guards against running this blocking call inside a suspending Room transaction. Every DAO
    // method here makes the same check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite rowid of the written row. The single insert still gets
      // its own transaction, so it commits or rolls back as one unit.
      final long _result = __insertionAdapterOfTemplateEntity.insertAndReturnId(templates);
      // Success is marked before returning, so endTransaction in finally commits. If
      // insertAndReturnId throws, the mark is never set and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TemplatesFieldsCrossRefEntity templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplatesFieldsCrossRefEntity.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TemplatesCategoriesCrossRefEntity templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplatesCategoriesCrossRefEntity.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TemplateEntity categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTemplateEntity.handle(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePartial(final TemplateEntityPartial categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTemplateEntityPartial.handle(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE; the outer try ensures release runs even if beginning or
    // ending the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of deleted rows, which is not passed on to the
        // caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing hands the statement back to the shared holder, so the next deleteAll call can
      // reuse it instead of compiling a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TemplateComplete> getAll() {
    final String _sql = "SELECT * FROM templates";
    // The query has no arguments, hence a count of 0; the pooled statement is returned in the
    // inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The template scan and the three relation queries share one transaction, so they all see the
    // same committed data and a concurrent write cannot slip in between them.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once before the loops. SELECT * order follows the
        // table schema, and a missing column throws here instead of letting a read take the wrong
        // value.
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDescription");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIcon");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
        final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "templatePromptText");
        final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIsPro");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "templateFavorite");
        // Keyed by templateId. Each map is filled with empty lists first and then completed by the
        // matching fetch helper, which appends to those same list objects.
        final LongSparseArray<ArrayList<FieldsEntity>> _collectionFields = new LongSparseArray<ArrayList<FieldsEntity>>();
        final LongSparseArray<ArrayList<CategoryEntity>> _collectionCategories = new LongSparseArray<ArrayList<CategoryEntity>>();
        final LongSparseArray<ArrayList<ChatHistoryEntity>> _collectionChatHistory = new LongSparseArray<ArrayList<ChatHistoryEntity>>();
        // First pass: only the ids are read, and an empty list is registered per id in every map.
        // Rows sharing an id would share one list.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<FieldsEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey);
          if (_tmpFieldsCollection == null) {
            _tmpFieldsCollection = new ArrayList<FieldsEntity>();
            _collectionFields.put(_tmpKey, _tmpFieldsCollection);
          }
          // The id is read again for each map, so all three maps end up with the same key set.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<CategoryEntity> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_1);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<CategoryEntity>();
            _collectionCategories.put(_tmpKey_1, _tmpCategoriesCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection = _collectionChatHistory.get(_tmpKey_2);
          if (_tmpChatHistoryCollection == null) {
            _tmpChatHistoryCollection = new ArrayList<ChatHistoryEntity>();
            _collectionChatHistory.put(_tmpKey_2, _tmpChatHistoryCollection);
          }
        }
        // Rewinds to before the first row so the next moveToNext lands on row 0. Without this, the
        // second loop would start at the end and return an empty list.
        _cursor.moveToPosition(-1);
        // The three helpers are independent and each only appends to its own map. Their order does
        // not affect the result; all must finish before the second pass reads the lists.
        __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_collectionFields);
        __fetchRelationshipcategoriesAsaiVelnovioAndroidDataSourcesLocalEntitiesCategoriesCategoryEntity(_collectionCategories);
        __fetchRelationshipchat_historyAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_collectionChatHistory);
        // Sized from the row count, so the list never grows while rows are added.
        final List<TemplateComplete> _result = new ArrayList<TemplateComplete>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TemplateComplete _item;
          final TemplateEntity _tmpTemplate;
          final long _tmpTemplateId;
          _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
          final String _tmpDescription;
          // Nullable text columns are checked with isNull first, so a stored NULL stays null
          // rather than being read through getString.
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPromptText;
          if (_cursor.isNull(_cursorIndexOfPromptText)) {
            _tmpPromptText = null;
          } else {
            _tmpPromptText = _cursor.getString(_cursorIndexOfPromptText);
          }
          final boolean _tmpIsPro;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPro);
          // Any non-zero stored value becomes true, matching the 1 or 0 written by the adapters.
          _tmpIsPro = _tmp != 0;
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpIsFavorite = _tmp_1 != 0;
          _tmpTemplate = new TemplateEntity(_tmpTemplateId,_tmpDescription,_tmpIcon,_tmpName,_tmpPromptText,_tmpIsPro,_tmpIsFavorite);
          // Looks the lists up again by id. Every id was registered in the first pass, so the
          // empty-list fallback only keeps the result non-null; the returned TemplateComplete
          // holds the same list objects the helpers filled.
          ArrayList<FieldsEntity> _tmpFieldsCollection_1 = _collectionFields.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpFieldsCollection_1 == null) {
            _tmpFieldsCollection_1 = new ArrayList<FieldsEntity>();
          }
          ArrayList<CategoryEntity> _tmpCategoriesCollection_1 = _collectionCategories.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpCategoriesCollection_1 == null) {
            _tmpCategoriesCollection_1 = new ArrayList<CategoryEntity>();
          }
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection_1 = _collectionChatHistory.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpChatHistoryCollection_1 == null) {
            _tmpChatHistoryCollection_1 = new ArrayList<ChatHistoryEntity>();
          }
          _item = new TemplateComplete(_tmpTemplate,_tmpFieldsCollection_1,_tmpCategoriesCollection_1,_tmpChatHistoryCollection_1);
          _result.add(_item);
        }
        // Marked successful although nothing was written, so endTransaction commits rather than
        // rolls back; an exception before this line skips the mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled statement are freed even when mapping throws, before the outer finally
        // ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemplateComplete> getAllFree() {
    final String _sql = "SELECT * FROM templates WHERE templateIsPro = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDescription");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIcon");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
        final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "templatePromptText");
        final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIsPro");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "templateFavorite");
        final LongSparseArray<ArrayList<FieldsEntity>> _collectionFields = new LongSparseArray<ArrayList<FieldsEntity>>();
        final LongSparseArray<ArrayList<CategoryEntity>> _collectionCategories = new LongSparseArray<ArrayList<CategoryEntity>>();
        final LongSparseArray<ArrayList<ChatHistoryEntity>> _collectionChatHistory = new LongSparseArray<ArrayList<ChatHistoryEntity>>();
        // First pass over only the non-pro rows, so relations are fetched just for those ids.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<FieldsEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey);
          if (_tmpFieldsCollection == null) {
            _tmpFieldsCollection = new ArrayList<FieldsEntity>();
            _collectionFields.put(_tmpKey, _tmpFieldsCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<CategoryEntity> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_1);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<CategoryEntity>();
            _collectionCategories.put(_tmpKey_1, _tmpCategoriesCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection = _collectionChatHistory.get(_tmpKey_2);
          if (_tmpChatHistoryCollection == null) {
            _tmpChatHistoryCollection = new ArrayList<ChatHistoryEntity>();
            _collectionChatHistory.put(_tmpKey_2, _tmpChatHistoryCollection);
          }
        }
        // Rewind to before the first row so the mapping loop below sees every selected row again.
        _cursor.moveToPosition(-1);
        // Relation queries are bound only to the ids selected above, so pro templates' fields,
        // categories and history are never loaded here.
        __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_collectionFields);
        __fetchRelationshipcategoriesAsaiVelnovioAndroidDataSourcesLocalEntitiesCategoriesCategoryEntity(_collectionCategories);
        __fetchRelationshipchat_historyAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_collectionChatHistory);
        final List<TemplateComplete> _result = new ArrayList<TemplateComplete>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TemplateComplete _item;
          final TemplateEntity _tmpTemplate;
          final long _tmpTemplateId;
          _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPromptText;
          if (_cursor.isNull(_cursorIndexOfPromptText)) {
            _tmpPromptText = null;
          } else {
            _tmpPromptText = _cursor.getString(_cursorIndexOfPromptText);
          }
          final boolean _tmpIsPro;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPro);
          _tmpIsPro = _tmp != 0;
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpIsFavorite = _tmp_1 != 0;
          _tmpTemplate = new TemplateEntity(_tmpTemplateId,_tmpDescription,_tmpIcon,_tmpName,_tmpPromptText,_tmpIsPro,_tmpIsFavorite);
          ArrayList<FieldsEntity> _tmpFieldsCollection_1 = _collectionFields.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpFieldsCollection_1 == null) {
            _tmpFieldsCollection_1 = new ArrayList<FieldsEntity>();
          }
          ArrayList<CategoryEntity> _tmpCategoriesCollection_1 = _collectionCategories.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpCategoriesCollection_1 == null) {
            _tmpCategoriesCollection_1 = new ArrayList<CategoryEntity>();
          }
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection_1 = _collectionChatHistory.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpChatHistoryCollection_1 == null) {
            _tmpChatHistoryCollection_1 = new ArrayList<ChatHistoryEntity>();
          }
          _item = new TemplateComplete(_tmpTemplate,_tmpFieldsCollection_1,_tmpCategoriesCollection_1,_tmpChatHistoryCollection_1);
          _result.add(_item);
        }
        // Committed as a read-only transaction; an empty selection returns an empty list without
        // the helpers querying, since each returns at once on an empty map.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemplateComplete> getAllFavourites() {
    final String _sql = "SELECT * FROM templates WHERE templateFavorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDescription");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIcon");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
        final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "templatePromptText");
        final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIsPro");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "templateFavorite");
        final LongSparseArray<ArrayList<FieldsEntity>> _collectionFields = new LongSparseArray<ArrayList<FieldsEntity>>();
        final LongSparseArray<ArrayList<CategoryEntity>> _collectionCategories = new LongSparseArray<ArrayList<CategoryEntity>>();
        final LongSparseArray<ArrayList<ChatHistoryEntity>> _collectionChatHistory = new LongSparseArray<ArrayList<ChatHistoryEntity>>();
        // Collects ids of the favourite rows only; if none exist, the maps stay empty and no
        // relation query runs.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<FieldsEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey);
          if (_tmpFieldsCollection == null) {
            _tmpFieldsCollection = new ArrayList<FieldsEntity>();
            _collectionFields.put(_tmpKey, _tmpFieldsCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<CategoryEntity> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_1);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<CategoryEntity>();
            _collectionCategories.put(_tmpKey_1, _tmpCategoriesCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection = _collectionChatHistory.get(_tmpKey_2);
          if (_tmpChatHistoryCollection == null) {
            _tmpChatHistoryCollection = new ArrayList<ChatHistoryEntity>();
            _collectionChatHistory.put(_tmpKey_2, _tmpChatHistoryCollection);
          }
        }
        // Rewind so the mapping loop restarts at the first favourite row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_collectionFields);
        __fetchRelationshipcategoriesAsaiVelnovioAndroidDataSourcesLocalEntitiesCategoriesCategoryEntity(_collectionCategories);
        __fetchRelationshipchat_historyAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_collectionChatHistory);
        final List<TemplateComplete> _result = new ArrayList<TemplateComplete>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TemplateComplete _item;
          final TemplateEntity _tmpTemplate;
          final long _tmpTemplateId;
          _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPromptText;
          if (_cursor.isNull(_cursorIndexOfPromptText)) {
            _tmpPromptText = null;
          } else {
            _tmpPromptText = _cursor.getString(_cursorIndexOfPromptText);
          }
          final boolean _tmpIsPro;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPro);
          _tmpIsPro = _tmp != 0;
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpIsFavorite = _tmp_1 != 0;
          _tmpTemplate = new TemplateEntity(_tmpTemplateId,_tmpDescription,_tmpIcon,_tmpName,_tmpPromptText,_tmpIsPro,_tmpIsFavorite);
          ArrayList<FieldsEntity> _tmpFieldsCollection_1 = _collectionFields.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpFieldsCollection_1 == null) {
            _tmpFieldsCollection_1 = new ArrayList<FieldsEntity>();
          }
          ArrayList<CategoryEntity> _tmpCategoriesCollection_1 = _collectionCategories.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpCategoriesCollection_1 == null) {
            _tmpCategoriesCollection_1 = new ArrayList<CategoryEntity>();
          }
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection_1 = _collectionChatHistory.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpChatHistoryCollection_1 == null) {
            _tmpChatHistoryCollection_1 = new ArrayList<ChatHistoryEntity>();
          }
          _item = new TemplateComplete(_tmpTemplate,_tmpFieldsCollection_1,_tmpCategoriesCollection_1,_tmpChatHistoryCollection_1);
          _result.add(_item);
        }
        // Returned lists are fresh ArrayList objects, so callers may modify them without affecting
        // any cached data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemplateComplete> getAllByQuery(final String query) {
    // The pattern is built in SQL as '%' || ? || '%'. Example: query "mail" matches a name like
    // "Email reply". SQLite's LIKE ignores ASCII letter case by default, and % or _ inside the
    // query act as wildcards, not literal characters.
    final String _sql = "SELECT * FROM templates WHERE templateName LIKE '%' || ? || '%' OR templateDescription LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query is bound as NULL. In SQLite, '%' || NULL yields NULL and LIKE NULL is never
    // true, so a null query selects no rows and an empty list comes back.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The same text goes into both placeholders, once for the name test and once for the
    // description test.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDescription");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIcon");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
        final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "templatePromptText");
        final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIsPro");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "templateFavorite");
        final LongSparseArray<ArrayList<FieldsEntity>> _collectionFields = new LongSparseArray<ArrayList<FieldsEntity>>();
        final LongSparseArray<ArrayList<CategoryEntity>> _collectionCategories = new LongSparseArray<ArrayList<CategoryEntity>>();
        final LongSparseArray<ArrayList<ChatHistoryEntity>> _collectionChatHistory = new LongSparseArray<ArrayList<ChatHistoryEntity>>();
        // First pass over the matching rows only, collecting their ids for the relation queries.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<FieldsEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey);
          if (_tmpFieldsCollection == null) {
            _tmpFieldsCollection = new ArrayList<FieldsEntity>();
            _collectionFields.put(_tmpKey, _tmpFieldsCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<CategoryEntity> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_1);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<CategoryEntity>();
            _collectionCategories.put(_tmpKey_1, _tmpCategoriesCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection = _collectionChatHistory.get(_tmpKey_2);
          if (_tmpChatHistoryCollection == null) {
            _tmpChatHistoryCollection = new ArrayList<ChatHistoryEntity>();
            _collectionChatHistory.put(_tmpKey_2, _tmpChatHistoryCollection);
          }
        }
        // Rewind so the mapping pass starts again from the first matching row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_collectionFields);
        __fetchRelationshipcategoriesAsaiVelnovioAndroidDataSourcesLocalEntitiesCategoriesCategoryEntity(_collectionCategories);
        __fetchRelationshipchat_historyAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_collectionChatHistory);
        final List<TemplateComplete> _result = new ArrayList<TemplateComplete>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TemplateComplete _item;
          final TemplateEntity _tmpTemplate;
          final long _tmpTemplateId;
          _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPromptText;
          if (_cursor.isNull(_cursorIndexOfPromptText)) {
            _tmpPromptText = null;
          } else {
            _tmpPromptText = _cursor.getString(_cursorIndexOfPromptText);
          }
          final boolean _tmpIsPro;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPro);
          _tmpIsPro = _tmp != 0;
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpIsFavorite = _tmp_1 != 0;
          _tmpTemplate = new TemplateEntity(_tmpTemplateId,_tmpDescription,_tmpIcon,_tmpName,_tmpPromptText,_tmpIsPro,_tmpIsFavorite);
          ArrayList<FieldsEntity> _tmpFieldsCollection_1 = _collectionFields.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpFieldsCollection_1 == null) {
            _tmpFieldsCollection_1 = new ArrayList<FieldsEntity>();
          }
          ArrayList<CategoryEntity> _tmpCategoriesCollection_1 = _collectionCategories.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpCategoriesCollection_1 == null) {
            _tmpCategoriesCollection_1 = new ArrayList<CategoryEntity>();
          }
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection_1 = _collectionChatHistory.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpChatHistoryCollection_1 == null) {
            _tmpChatHistoryCollection_1 = new ArrayList<ChatHistoryEntity>();
          }
          _item = new TemplateComplete(_tmpTemplate,_tmpFieldsCollection_1,_tmpCategoriesCollection_1,_tmpChatHistoryCollection_1);
          _result.add(_item);
        }
        // Commits the read transaction; with no matches the result is an empty list, never null.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TemplateComplete getById(final long id) {
    final String _sql = "SELECT * FROM templates where templateId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so it is always bound and never NULL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDescription");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIcon");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
        final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "templatePromptText");
        final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIsPro");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "templateFavorite");
        final LongSparseArray<ArrayList<FieldsEntity>> _collectionFields = new LongSparseArray<ArrayList<FieldsEntity>>();
        final LongSparseArray<ArrayList<CategoryEntity>> _collectionCategories = new LongSparseArray<ArrayList<CategoryEntity>>();
        final LongSparseArray<ArrayList<ChatHistoryEntity>> _collectionChatHistory = new LongSparseArray<ArrayList<ChatHistoryEntity>>();
        // Scans all returned rows even though only the first is mapped below, so every row's id
        // gets relation lists.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<FieldsEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey);
          if (_tmpFieldsCollection == null) {
            _tmpFieldsCollection = new ArrayList<FieldsEntity>();
            _collectionFields.put(_tmpKey, _tmpFieldsCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<CategoryEntity> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_1);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<CategoryEntity>();
            _collectionCategories.put(_tmpKey_1, _tmpCategoriesCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTemplateId);
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection = _collectionChatHistory.get(_tmpKey_2);
          if (_tmpChatHistoryCollection == null) {
            _tmpChatHistoryCollection = new ArrayList<ChatHistoryEntity>();
            _collectionChatHistory.put(_tmpKey_2, _tmpChatHistoryCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_collectionFields);
        __fetchRelationshipcategoriesAsaiVelnovioAndroidDataSourcesLocalEntitiesCategoriesCategoryEntity(_collectionCategories);
        __fetchRelationshipchat_historyAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_collectionChatHistory);
        final TemplateComplete _result;
        // moveToFirst both rewinds the cursor and reports whether any row exists. Only the first
        // row is turned into a result; if there are no rows the method returns null.
        if (_cursor.moveToFirst()) {
          final TemplateEntity _tmpTemplate;
          final long _tmpTemplateId;
          _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPromptText;
          if (_cursor.isNull(_cursorIndexOfPromptText)) {
            _tmpPromptText = null;
          } else {
            _tmpPromptText = _cursor.getString(_cursorIndexOfPromptText);
          }
          final boolean _tmpIsPro;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPro);
          _tmpIsPro = _tmp != 0;
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpIsFavorite = _tmp_1 != 0;
          _tmpTemplate = new TemplateEntity(_tmpTemplateId,_tmpDescription,_tmpIcon,_tmpName,_tmpPromptText,_tmpIsPro,_tmpIsFavorite);
          ArrayList<FieldsEntity> _tmpFieldsCollection_1 = _collectionFields.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpFieldsCollection_1 == null) {
            _tmpFieldsCollection_1 = new ArrayList<FieldsEntity>();
          }
          ArrayList<CategoryEntity> _tmpCategoriesCollection_1 = _collectionCategories.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpCategoriesCollection_1 == null) {
            _tmpCategoriesCollection_1 = new ArrayList<CategoryEntity>();
          }
          ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection_1 = _collectionChatHistory.get(_cursor.getLong(_cursorIndexOfTemplateId));
          if (_tmpChatHistoryCollection_1 == null) {
            _tmpChatHistoryCollection_1 = new ArrayList<ChatHistoryEntity>();
          }
          _result = new TemplateComplete(_tmpTemplate,_tmpFieldsCollection_1,_tmpCategoriesCollection_1,_tmpChatHistoryCollection_1);
        } else {
          // No matching template: the method still marks the transaction successful and returns
          // null instead of throwing.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TemplateEntity get(final long id) {
    final String _sql = "SELECT * FROM templates where templateId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor as SQLite returns it; only the first row is read anyway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDescription");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIcon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "templatePromptText");
      final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "templateIsPro");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "templateFavorite");
      final TemplateEntity _result;
      // Returns null when the id is absent; otherwise only the first row is mapped.
      if (_cursor.moveToFirst()) {
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPromptText;
        if (_cursor.isNull(_cursorIndexOfPromptText)) {
          _tmpPromptText = null;
        } else {
          _tmpPromptText = _cursor.getString(_cursorIndexOfPromptText);
        }
        final boolean _tmpIsPro;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPro);
        _tmpIsPro = _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _result = new TemplateEntity(_tmpTemplateId,_tmpDescription,_tmpIcon,_tmpName,_tmpPromptText,_tmpIsPro,_tmpIsFavorite);
      } else {
        _result = null;
      }
      // The cursor is closed and the pooled statement released in finally whether mapping succeeds
      // or throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in _map with the fields linked to that list's templateId through
   * templates_fields. It returns nothing; results arrive by mutating the lists the caller already
   * holds.
   */
  private void __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(
      @NonNull final LongSparseArray<ArrayList<FieldsEntity>> _map) {
    // An empty map would produce an invalid "IN ()" clause, so it returns without querying.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, keys are split into batches and each batch goes through this
    // method again. Example: with a limit of 999, 2100 keys go out as batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay within SQLite's bind parameter limit
      LongSparseArray<ArrayList<FieldsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<FieldsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the sorted keys by position. The inner map holds the same
        // ArrayList objects as _map, so rows added during a batch query land in the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once, then a fresh map starts the next batch; the old map is
        // not reused, so no key is queried twice.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FieldsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch; a key count that is an exact multiple of the limit leaves
      // _tmpIndex at 0 and skips this call.
      if (_tmpIndex > 0) {
        __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_tmpInnerMap);
      }
      // Returns after batching so the single-query path below does not also run over the whole
      // map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the link table to fields and returns the template id as the last column. That column
    // order fixes the numeric indices used below, so changing the select list means changing those
    // constants too.
    _stringBuilder.append("SELECT `fields`.`fieldId` AS `fieldId`,`fields`.`characterLimit` AS `characterLimit`,`fields`.`idx` AS `idx`,`fields`.`name` AS `name`,`fields`.`placeholderText` AS `placeholderText`,_junction.`templateId` FROM `templates_fields` AS _junction INNER JOIN `fields` ON (_junction.`fieldId` = `fields`.`fieldId`) WHERE _junction.`templateId` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, comma-separated; for three keys the clause ends "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every argument is a template id, so the count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map order, starting at parameter 1 as SQLite numbering requires.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.templateId;
      final int _itemKeyIndex = 5;
      // Fixed positions from the select list: the five field columns at 0 to 4, with the junction
      // templateId at 5 as noted above.
      final int _cursorIndexOfFieldId = 0;
      final int _cursorIndexOfCharacterLimit = 1;
      final int _cursorIndexOfIdx = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfPlaceholderText = 4;
      // No ORDER BY is given, so fields are appended in whatever order SQLite returns them; a
      // template linked to the same field twice would get it twice.
      while (_cursor.moveToNext()) {
        // Finds the target list by the row's templateId. The null check skips any id absent from
        // this map, which prevents a null list from being used.
        final ArrayList<FieldsEntity> _tmp = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmp != null) {
          final FieldsEntity _item_1;
          final long _tmpFieldId;
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
          final int _tmpCharacterLimit;
          _tmpCharacterLimit = _cursor.getInt(_cursorIndexOfCharacterLimit);
          final int _tmpIdx;
          _tmpIdx = _cursor.getInt(_cursorIndexOfIdx);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPlaceholderText;
          if (_cursor.isNull(_cursorIndexOfPlaceholderText)) {
            _tmpPlaceholderText = null;
          } else {
            _tmpPlaceholderText = _cursor.getString(_cursorIndexOfPlaceholderText);
          }
          // characterLimit and idx are read as primitive ints, so a stored NULL there would come
          // back as 0.
          _item_1 = new FieldsEntity(_tmpFieldId,_tmpCharacterLimit,_tmpIdx,_tmpName,_tmpPlaceholderText);
          _tmp.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with the categories linked to that templateId through
   * templates_categories, using the same empty-map return, batching and list sharing as the field
   * helper.
   */
  private void __fetchRelationshipcategoriesAsaiVelnovioAndroidDataSourcesLocalEntitiesCategoriesCategoryEntity(
      @NonNull final LongSparseArray<ArrayList<CategoryEntity>> _map) {
    // Same guard as the field helper: nothing to look up, and "IN ()" would not parse.
    if (_map.isEmpty()) {
      return;
    }
    // Batches keys once they exceed the bind-parameter limit, recursing per batch and returning
    // before the single-query path.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay within SQLite's bind parameter limit
      LongSparseArray<ArrayList<CategoryEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CategoryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The batch map shares the caller's ArrayList objects, so categories appended during a
        // batch reach the original lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcategoriesAsaiVelnovioAndroidDataSourcesLocalEntitiesCategoriesCategoryEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CategoryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the final partial batch if one remains after the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipcategoriesAsaiVelnovioAndroidDataSourcesLocalEntitiesCategoriesCategoryEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six category columns precede the junction templateId, which is why the key index is 6 here
    // rather than 5.
    _stringBuilder.append("SELECT `categories`.`categoryId` AS `categoryId`,`categories`.`categoryTitle` AS `categoryTitle`,`categories`.`categoryDescription` AS `categoryDescription`,`categories`.`categoryIcon` AS `categoryIcon`,`categories`.`categoryFavorite` AS `categoryFavorite`,`categories`.`isVisibleToUser` AS `isVisibleToUser`,_junction.`templateId` FROM `templates_categories` AS _junction INNER JOIN `categories` ON (_junction.`categoryId` = `categories`.`categoryId`) WHERE _junction.`templateId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, each bound below as a template id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in ascending order, since LongSparseArray keeps its keys sorted.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.templateId;
      final int _itemKeyIndex = 6;
      // Positions follow the select list above; the junction templateId sits after the six
      // category columns.
      final int _cursorIndexOfCategoryId = 0;
      final int _cursorIndexOfCategoryTitle = 1;
      final int _cursorIndexOfCategoryDescription = 2;
      final int _cursorIndexOfCategoryIcon = 3;
      final int _cursorIndexOfCategoryFavorite = 4;
      final int _cursorIndexOfIsVisibleToUser = 5;
      while (_cursor.moveToNext()) {
        // Rows whose templateId is not a key in this map are skipped by the null check.
        final ArrayList<CategoryEntity> _tmp = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmp != null) {
          final CategoryEntity _item_1;
          final long _tmpCategoryId;
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          final String _tmpCategoryTitle;
          if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
            _tmpCategoryTitle = null;
          } else {
            _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
          }
          final String _tmpCategoryDescription;
          if (_cursor.isNull(_cursorIndexOfCategoryDescription)) {
            _tmpCategoryDescription = null;
          } else {
            _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
          }
          final String _tmpCategoryIcon;
          if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
            _tmpCategoryIcon = null;
          } else {
            _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
          }
          final boolean _tmpCategoryFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCategoryFavorite);
          // Both category flags use the same non-zero-is-true reading as the template flags.
          _tmpCategoryFavorite = _tmp_1 != 0;
          final boolean _tmpIsVisibleToUser;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisibleToUser);
          _tmpIsVisibleToUser = _tmp_2 != 0;
          // Categories are appended in the order SQLite returns rows, as the query has no ORDER
          // BY.
          _item_1 = new CategoryEntity(_tmpCategoryId,_tmpCategoryTitle,_tmpCategoryDescription,_tmpCategoryIcon,_tmpCategoryFavorite,_tmpIsVisibleToUser);
          _tmp.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with chat history rows linked to that templateId through the
   * template_chat_history table. It uses the same empty check, batching and shared-list mechanism
   * as the other two helpers.
   */
  private void __fetchRelationshipchat_historyAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(
      @NonNull final LongSparseArray<ArrayList<ChatHistoryEntity>> _map) {
    // Returns early on an empty map, so templates with no rows selected cost no history query.
    if (_map.isEmpty()) {
      return;
    }
    // Splits large key sets into limit-sized batches and recurses, returning before the single
    // query below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay within SQLite's bind parameter limit
      LongSparseArray<ArrayList<ChatHistoryEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ChatHistoryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Batch entries reuse the caller's lists, so history rows added here appear in the
        // original map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipchat_historyAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ChatHistoryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the trailing partial batch, if any keys remain after the last full one.
      if (_tmpIndex > 0) {
        __fetchRelationshipchat_historyAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The link table here is template_chat_history, unlike the templates_ prefix of the other two.
    // Four history columns come before the junction templateId, giving a key index of 4.
    _stringBuilder.append("SELECT `chat_history`.`historyId` AS `historyId`,`chat_history`.`responseText` AS `responseText`,`chat_history`.`promptText` AS `promptText`,`chat_history`.`createdAt` AS `createdAt`,_junction.`templateId` FROM `template_chat_history` AS _junction INNER JOIN `chat_history` ON (_junction.`historyId` = `chat_history`.`historyId`) WHERE _junction.`templateId` IN (");
    final int _inputSize = _map.size();
    // Appends as many placeholders as there are template ids in this map or batch.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each key is bound as a long in sorted order, matching the placeholders one to one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.templateId;
      final int _itemKeyIndex = 4;
      // Positions follow the select list; only responseText and promptText are nullable reads.
      final int _cursorIndexOfHistoryId = 0;
      final int _cursorIndexOfResponseText = 1;
      final int _cursorIndexOfPromptText = 2;
      final int _cursorIndexOfCreatedAt = 3;
      while (_cursor.moveToNext()) {
        // Looks up the target list by the junction templateId; rows for ids outside this map are
        // ignored.
        final ArrayList<ChatHistoryEntity> _tmp = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmp != null) {
          final ChatHistoryEntity _item_1;
          final long _tmpHistoryId;
          _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
          final String _tmpResponseText;
          if (_cursor.isNull(_cursorIndexOfResponseText)) {
            _tmpResponseText = null;
          } else {
            _tmpResponseText = _cursor.getString(_cursorIndexOfResponseText);
          }
          final String _tmpPromptText;
          if (_cursor.isNull(_cursorIndexOfPromptText)) {
            _tmpPromptText = null;
          } else {
            _tmpPromptText = _cursor.getString(_cursorIndexOfPromptText);
          }
          final long _tmpCreatedAt;
          // createdAt is read as a primitive long, so a stored NULL would come back as 0.
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          // History entries are appended in SQLite's return order, since no ORDER BY sorts them by
          // createdAt.
          _item_1 = new ChatHistoryEntity(_tmpHistoryId,_tmpResponseText,_tmpPromptText,_tmpCreatedAt);
          _tmp.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list because every column here is stored as a plain long, int or string, so
   * this DAO relies on no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
