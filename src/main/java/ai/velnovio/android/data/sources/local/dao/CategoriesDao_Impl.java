/*
 * Maps the categories table to and from Java objects on top of Room. Writes go through prepared
 * insert, update and delete statements that are built once in the constructor. Reads turn cursor
 * rows into CategoryEntity or CategoryComplete. A complete category is read in three steps: the
 * category rows are scanned once to collect their ids, then batched IN queries load the linked
 * templates (each with its fields, found by the same scheme one level down) and the linked chat
 * history, and finally the rows are scanned again so each category is paired with the lists filled
 * for its id. Booleans are stored as integers 1 or 0, and text columns may be null when read or
 * written.
 */
package ai.velnovio.android.data.sources.local.dao;

import ai.velnovio.android.data.sources.local.entities.categories.CategoryComplete;
import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity;
import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntityPartial;
import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity;
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity;
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntity;
import ai.velnovio.android.data.sources.local.entities.templates.TemplateWithFields;

import android.database.Cursor;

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
 * The adapters and the shared statement are created once per instance in the constructor and
 * reused by every call made through it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_Impl implements CategoriesDao {
  // Database that every statement and query here runs against. It also supplies the begin, success
  // and end transaction calls that the methods wrap around their work.
  private final RoomDatabase __db;

  // Insert that replaces on conflict. If a row with the same categoryId already exists, all six of
  // its columns are overwritten by the new entity.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  // Full-row update keyed by categoryId. A uniqueness conflict is resolved by SQLite's REPLACE,
  // which removes the conflicting rows instead of failing.
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

  // Update that writes only the id, title, description and icon from a CategoryEntityPartial. The
  // stored favorite and visibility flags are left unchanged, and a constraint conflict aborts the
  // statement and surfaces as an exception.
  private final EntityDeletionOrUpdateAdapter<CategoryEntityPartial> __updateAdapterOfCategoryEntityPartialAsCategoryEntity;

  // Compiled once and handed out through acquire and release, so every acquire must be paired with
  // a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 used in bind below. Adding or moving
        // a column means changing both places together.
        return "INSERT OR REPLACE INTO `categories` (`categoryId`,`categoryTitle`,`categoryDescription`,`categoryIcon`,`categoryFavorite`,`isVisibleToUser`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CategoryEntity value) {
        // Each nullable text getter is checked first, so a null title, description or icon is
        // stored as SQL NULL instead of being passed to bindString.
        statement.bindLong(1, value.getCategoryId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIcon());
        }
        // The boolean is stored as 1 or 0. The readers below treat any non-zero value as true.
        final int _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isVisibleToUser() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // categoryId appears twice. SET writes it back with its own value, and WHERE uses it to
        // select the row, so an entity whose id matches no row changes nothing.
        return "UPDATE OR REPLACE `categories` SET `categoryId` = ?,`categoryTitle` = ?,`categoryDescription` = ?,`categoryIcon` = ?,`categoryFavorite` = ?,`isVisibleToUser` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CategoryEntity value) {
        statement.bindLong(1, value.getCategoryId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIcon());
        }
        final int _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isVisibleToUser() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // The seventh placeholder is the WHERE key. It repeats the id bound at index 1 so that the
        // row being updated is the one with this entity's id.
        statement.bindLong(7, value.getCategoryId());
      }
    };
    this.__updateAdapterOfCategoryEntityPartialAsCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntityPartial>(__db) {
      @Override
      public String createQuery() {
        // Only four columns are set, so the columns that CategoryEntityPartial lacks keep their
        // stored values.
        return "UPDATE OR ABORT `categories` SET `categoryId` = ?,`categoryTitle` = ?,`categoryDescription` = ?,`categoryIcon` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CategoryEntityPartial value) {
        statement.bindLong(1, value.getCategoryId());
        if (value.getCategoryTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCategoryTitle());
        }
        if (value.getCategoryDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCategoryDescription());
        }
        if (value.getCategoryIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCategoryIcon());
        }
        // The fifth placeholder is the WHERE key and carries the same id as placeholder 1.
        statement.bindLong(5, value.getCategoryId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of categories, with no condition.
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CategoryEntity categories) {
    // Refuses to run inside a suspending transaction, because this method opens its own blocking
    // one.
    __db.assertNotSuspendingTransaction();
    // The write is committed only if setTransactionSuccessful is reached. An exception from insert
    // skips that call, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CategoryEntity categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity and discards the count of changed rows it
      // returns, so an id that matches no row fails silently.
      __updateAdapterOfCategoryEntity.handle(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePartial(final CategoryEntityPartial categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit rule as update. Only the four partial columns are written.
      __updateAdapterOfCategoryEntityPartialAsCategoryEntity.handle(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released last in finally, after
    // endTransaction. This returns the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CategoryComplete> get() {
    // Hidden categories (isVisibleToUser = 0) are left out. Templates and chat history are loaded
    // only for the categories that pass this filter.
    final String _sql = "SELECT * FROM categories WHERE isVisibleToUser = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The category read and both relation queries run in one transaction, so the lists belong to
    // the same snapshot as the categories.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are looked up by name because SELECT * gives no fixed position. A missing column
        // throws instead of reading the wrong data.
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDescription");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryFavorite");
        final int _cursorIndexOfIsVisibleToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleToUser");
        // Both maps are keyed by categoryId. Each holds the list that a fetch helper fills and
        // that the matching CategoryComplete then receives.
        final LongSparseArray<ArrayList<TemplateWithFields>> _collectionTemplates = new LongSparseArray<ArrayList<TemplateWithFields>>();
        final LongSparseArray<ArrayList<ChatHistoryEntity>> _collectionChatHistory = new LongSparseArray<ArrayList<ChatHistoryEntity>>();
        // The first pass only seeds one empty list per categoryId. A category with no links keeps
        // its empty list, and a repeated id reuses the list already stored.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
          ArrayList<TemplateWithFields> _tmpValuesCollection = _collectionTemplates.get(_tmpKey);
          if (_tmpValuesCollection == null) {
            _tmpValuesCollection = new ArrayList<TemplateWithFields>();
            _collectionTemplates.put(_tmpKey, _tmpValuesCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
          ArrayList<ChatHistoryEntity> _tmpValuesCollection_1 = _collectionChatHistory.get(_tmpKey_1);
          if (_tmpValuesCollection_1 == null) {
            _tmpValuesCollection_1 = new ArrayList<ChatHistoryEntity>();
            _collectionChatHistory.put(_tmpKey_1, _tmpValuesCollection_1);
          }
        }
        // Rewinds to before the first row. Without this, the second loop would start past the end
        // and the result would be empty.
        _cursor.moveToPosition(-1);
        // The helpers must run before the second pass, because they fill the very lists that the
        // CategoryComplete objects are given.
        __fetchRelationshiptemplatesAsaiVelnovioAndroidDataSourcesLocalEntitiesTemplatesTemplateWithFields(_collectionTemplates);
        __fetchRelationshipchatHistoryAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_collectionChatHistory);
        // Sized to the row count, since each row produces exactly one CategoryComplete.
        final List<CategoryComplete> _result = new ArrayList<CategoryComplete>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryComplete _item;
          final CategoryEntity _tmpCategories;
          final long _tmpCategoryId;
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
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
          final boolean _tmpIsFavorite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
          // Any non-zero integer reads as true. For example, stored values 1 and 2 both give true,
          // and 0 gives false.
          _tmpIsFavorite = _tmp != 0;
          final boolean _tmpIsVisibleToUser;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleToUser);
          _tmpIsVisibleToUser = _tmp_1 != 0;
          _tmpCategories = new CategoryEntity(_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpIcon,_tmpIsFavorite,_tmpIsVisibleToUser);
          // The lookup finds the list seeded for this id in the first pass, now filled. The empty
          // fallback covers the case where no list is found.
          final ArrayList<TemplateWithFields> _tmpTemplatesCollection = _collectionTemplates.get(_cursor.getLong(_cursorIndexOfCategoryId));
          final ArrayList<TemplateWithFields> _tmpTemplates;
          if (_tmpTemplatesCollection != null) {
            _tmpTemplates = _tmpTemplatesCollection;
          } else {
            _tmpTemplates = new ArrayList<TemplateWithFields>();
          }
          final ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection = _collectionChatHistory.get(_cursor.getLong(_cursorIndexOfCategoryId));
          final ArrayList<ChatHistoryEntity> _tmpChatHistory;
          if (_tmpChatHistoryCollection != null) {
            _tmpChatHistory = _tmpChatHistoryCollection;
          } else {
            _tmpChatHistory = new ArrayList<ChatHistoryEntity>();
          }
          _item = new CategoryComplete(_tmpCategories,_tmpTemplates,_tmpChatHistory);
          _result.add(_item);
        }
        // The transaction only reads, but it is marked successful so that endTransaction commits
        // instead of rolling back.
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
  public CategoryEntity get(final String name) {
    // Only the first matching row is returned if several categories share a title, and null is
    // returned if none match. A null name binds SQL NULL, and = NULL is never true, so that case
    // also returns null.
    final String _sql = "SELECT * FROM categories WHERE categoryTitle =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // A single query with no relations, so no transaction is opened.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDescription");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryFavorite");
      final int _cursorIndexOfIsVisibleToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleToUser");
      final CategoryEntity _result;
      // Any rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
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
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsVisibleToUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleToUser);
        _tmpIsVisibleToUser = _tmp_1 != 0;
        _result = new CategoryEntity(_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpIcon,_tmpIsFavorite,_tmpIsVisibleToUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryComplete get(final long id) {
    // Looks up by categoryId without the visibility filter, so a hidden category is still returned
    // with its templates and history.
    final String _sql = "SELECT * FROM categories WHERE categoryId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDescription");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryFavorite");
        final int _cursorIndexOfIsVisibleToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleToUser");
        final LongSparseArray<ArrayList<TemplateWithFields>> _collectionTemplates = new LongSparseArray<ArrayList<TemplateWithFields>>();
        final LongSparseArray<ArrayList<ChatHistoryEntity>> _collectionChatHistory = new LongSparseArray<ArrayList<ChatHistoryEntity>>();
        // Uses the same two-pass scheme as the list query. Relation lists are seeded only for ids
        // that actually came back.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
          ArrayList<TemplateWithFields> _tmpValuesCollection = _collectionTemplates.get(_tmpKey);
          if (_tmpValuesCollection == null) {
            _tmpValuesCollection = new ArrayList<TemplateWithFields>();
            _collectionTemplates.put(_tmpKey, _tmpValuesCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
          ArrayList<ChatHistoryEntity> _tmpValuesCollection_1 = _collectionChatHistory.get(_tmpKey_1);
          if (_tmpValuesCollection_1 == null) {
            _tmpValuesCollection_1 = new ArrayList<ChatHistoryEntity>();
            _collectionChatHistory.put(_tmpKey_1, _tmpValuesCollection_1);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshiptemplatesAsaiVelnovioAndroidDataSourcesLocalEntitiesTemplatesTemplateWithFields(_collectionTemplates);
        __fetchRelationshipchatHistoryAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_collectionChatHistory);
        final CategoryComplete _result;
        // Only the first row is used. For an unknown id the result is null, and both helpers have
        // already returned early because their maps were empty.
        if (_cursor.moveToFirst()) {
          final CategoryEntity _tmpCategories;
          final long _tmpCategoryId;
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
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
          final boolean _tmpIsFavorite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = _tmp != 0;
          final boolean _tmpIsVisibleToUser;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleToUser);
          _tmpIsVisibleToUser = _tmp_1 != 0;
          _tmpCategories = new CategoryEntity(_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpIcon,_tmpIsFavorite,_tmpIsVisibleToUser);
          final ArrayList<TemplateWithFields> _tmpTemplatesCollection = _collectionTemplates.get(_cursor.getLong(_cursorIndexOfCategoryId));
          final ArrayList<TemplateWithFields> _tmpTemplates;
          if (_tmpTemplatesCollection == null) {
            _tmpTemplates = new ArrayList<TemplateWithFields>();
          } else {
            _tmpTemplates = _tmpTemplatesCollection;
          }
          final ArrayList<ChatHistoryEntity> _tmpChatHistoryCollection = _collectionChatHistory.get(_cursor.getLong(_cursorIndexOfCategoryId));
          final ArrayList<ChatHistoryEntity> _tmpChatHistory;
          if (_tmpChatHistoryCollection == null) {
            _tmpChatHistory = new ArrayList<ChatHistoryEntity>();
          } else {
            _tmpChatHistory = _tmpChatHistoryCollection;
          }
          _result = new CategoryComplete(_tmpCategories,_tmpTemplates,_tmpChatHistory);
        } else {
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

  // No type converters are needed, because every column maps directly to a long, an int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills, for each templateId key in _map, that key's list with the fields linked through
  // templates_fields. All keys are bound into one IN query, and each returned row carries its
  // templateId in column 5 and is appended to that key's list. A field linked to several templates
  // is therefore added to each of their lists. The lists are changed in place and nothing is
  // returned.
  private void __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(
      final LongSparseArray<ArrayList<FieldsEntity>> _map) {
    // With no keys there is nothing to look up, and returning here avoids building an IN list with
    // no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, split into multiple smaller sets
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into chunks of at most MAX_BIND_PARAMETER_CNT, one query each, because a
      // statement can bind only that many parameters. For example, with a limit of 999 and 2,500
      // keys, this runs chunks of 999, 999 and 502. The chunk maps hold the caller's own list
      // objects, so the results land in _map's lists.
      LongSparseArray<ArrayList<FieldsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<FieldsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk is full it is queried, and a fresh map is started for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FieldsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 and this step is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `fields`.`fieldId` AS `fieldId`,`fields`.`characterLimit` AS `characterLimit`,`fields`.`idx` AS `idx`,`fields`.`name` AS `name`,`fields`.`placeholderText` AS `placeholderText`,_junction.`templateId` FROM `templates_fields` AS _junction INNER JOIN `fields` ON (_junction.`fieldId` = `fields`.`fieldId`) WHERE _junction.`templateId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key. This count must equal the number of keys bound in the
    // loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the keys in index order and binds them to placeholders 1 to n.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.templateId
      final int _itemKeyIndex = 5;
      // Positions follow the SELECT list: fieldId, characterLimit, idx, name and placeholderText,
      // with templateId at 5.
      final int _cursorIndex = 0;
      final int _cursorIndex_1 = 1;
      final int _cursorIndex_2 = 2;
      final int _cursorIndex_3 = 3;
      final int _cursorIndex_4 = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key has no list in _map is skipped.
        ArrayList<FieldsEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpFieldId;
          _tmpFieldId = _cursor.getLong(_cursorIndex);
          final int _tmpCharacterLimit;
          _tmpCharacterLimit = _cursor.getInt(_cursorIndex_1);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndex_2);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndex_3)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndex_3);
          }
          final String _tmpPlaceholderText;
          if (_cursor.isNull(_cursorIndex_4)) {
            _tmpPlaceholderText = null;
          } else {
            _tmpPlaceholderText = _cursor.getString(_cursorIndex_4);
          }
          // Fields appear in each list in the order the rows come back. The query has no ORDER BY,
          // so idx is not used for sorting here.
          _tmpRelation.add(new FieldsEntity(_tmpFieldId,_tmpCharacterLimit,_tmpIndex,_tmpName,_tmpPlaceholderText));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, for each categoryId key in _map, that key's list with TemplateWithFields entries linked
  // through templates_categories. The template rows are read twice. The first pass collects their
  // templateIds and loads all their fields through the field helper. The second pass builds each
  // template, attaches its field list, and appends it to its category's list. Chunking and the
  // empty-map exit work as in the field helper.
  private void __fetchRelationshiptemplatesAsaiVelnovioAndroidDataSourcesLocalEntitiesTemplatesTemplateWithFields(
      final LongSparseArray<ArrayList<TemplateWithFields>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, split into multiple smaller sets
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TemplateWithFields>> _tmpInnerMap = new LongSparseArray<ArrayList<TemplateWithFields>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptemplatesAsaiVelnovioAndroidDataSourcesLocalEntitiesTemplatesTemplateWithFields(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TemplateWithFields>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptemplatesAsaiVelnovioAndroidDataSourcesLocalEntitiesTemplatesTemplateWithFields(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `templates`.`templateId` AS `templateId`,`templates`.`templateDescription` AS `templateDescription`,`templates`.`templateIcon` AS `templateIcon`,`templates`.`templateName` AS `templateName`,`templates`.`templatePromptText` AS `templatePromptText`,`templates`.`templateIsPro` AS `templateIsPro`,`templates`.`templateFavorite` AS `templateFavorite`,_junction.`categoryId` FROM `templates_categories` AS _junction INNER JOIN `templates` ON (_junction.`templateId` = `templates`.`templateId`) WHERE _junction.`categoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.categoryId
      final int _itemKeyIndex = 7;
      final int _cursorIndex = 0;
      final LongSparseArray<ArrayList<FieldsEntity>> _collectionFields = new LongSparseArray<ArrayList<FieldsEntity>>();
      // Seeds one field list per distinct templateId, so a template linked to two categories has
      // only one list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndex);
        ArrayList<FieldsEntity> _tmpValuesCollection = _collectionFields.get(_tmpKey);
        if (_tmpValuesCollection == null) {
          _tmpValuesCollection = new ArrayList<FieldsEntity>();
          _collectionFields.put(_tmpKey, _tmpValuesCollection);
        }
      }
      // Rewinds so that the building pass below starts again at the first row.
      _cursor.moveToPosition(-1);
      // Loads every seeded field list in one batched lookup, before any TemplateWithFields is
      // built.
      __fetchRelationshipfieldsAsaiVelnovioAndroidDataSourcesLocalEntitiesFieldsFieldsEntity(_collectionFields);
      final int _cursorIndex_1 = 1;
      final int _cursorIndex_2 = 2;
      final int _cursorIndex_3 = 3;
      final int _cursorIndex_4 = 4;
      final int _cursorIndex_5 = 5;
      final int _cursorIndex_6 = 6;
      while (_cursor.moveToNext()) {
        // Groups by categoryId from column 7. A row whose category is not in _map adds nothing.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<TemplateWithFields> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TemplateEntity _tmpTemplates;
          final long _tmpTemplateId;
          _tmpTemplateId = _cursor.getLong(_cursorIndex);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndex_1)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndex_1);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndex_2)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndex_2);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndex_3)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndex_3);
          }
          final String _tmpPromptText;
          if (_cursor.isNull(_cursorIndex_4)) {
            _tmpPromptText = null;
          } else {
            _tmpPromptText = _cursor.getString(_cursorIndex_4);
          }
          final boolean _tmpIsPro;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndex_5);
          _tmpIsPro = _tmp != 0;
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndex_6);
          _tmpIsFavorite = _tmp_1 != 0;
          // Constructor order is id, description, icon, name, prompt text, isPro, favorite. This
          // is not the SELECT order for name and icon, so the indexes above must stay matched by
          // column.
          _tmpTemplates = new TemplateEntity(_tmpTemplateId,_tmpDescription,_tmpIcon,_tmpName,_tmpPromptText,_tmpIsPro,_tmpIsFavorite);
          // Looks up by the templateId in column 0, so each entry gets its own template's fields.
          // The same list instance may be given to the entries of several categories.
          final ArrayList<FieldsEntity> _tmpFieldsCollection = _collectionFields.get(_cursor.getLong(_cursorIndex));
          final ArrayList<FieldsEntity> _tmpFields;
          if (_tmpFieldsCollection == null) {
            _tmpFields = new ArrayList<FieldsEntity>();
          } else {
            _tmpFields = _tmpFieldsCollection;
          }
          _tmpRelation.add(new TemplateWithFields(_tmpTemplates,_tmpFields));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, for each categoryId key in _map, that key's list with the chat history rows linked
  // through category_chat_history. It follows the same pattern as the field helper: exit early
  // when empty, split oversized key sets into bounded chunks, run one IN query per chunk, and
  // append each row to the list for its categoryId.
  private void __fetchRelationshipchatHistoryAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(
      final LongSparseArray<ArrayList<ChatHistoryEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, split into multiple smaller sets
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ChatHistoryEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ChatHistoryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipchatHistoryAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ChatHistoryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipchatHistoryAsaiVelnovioAndroidDataSourcesLocalEntitiesHistoryChatHistoryEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `chat_history`.`historyId` AS `historyId`,`chat_history`.`responseText` AS `responseText`,`chat_history`.`promptText` AS `promptText`,`chat_history`.`createdAt` AS `createdAt`,_junction.`categoryId` FROM `category_chat_history` AS _junction INNER JOIN `chat_history` ON (_junction.`historyId` = `chat_history`.`historyId`) WHERE _junction.`categoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.categoryId
      final int _itemKeyIndex = 4;
      final int _cursorIndex = 0;
      final int _cursorIndex_1 = 1;
      final int _cursorIndex_2 = 2;
      final int _cursorIndex_3 = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<ChatHistoryEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose categoryId has no list in _map are skipped.
        if (_tmpRelation != null) {
          final long _tmpHistoryId;
          _tmpHistoryId = _cursor.getLong(_cursorIndex);
          final String _tmpResponseText;
          if (_cursor.isNull(_cursorIndex_1)) {
            _tmpResponseText = null;
          } else {
            _tmpResponseText = _cursor.getString(_cursorIndex_1);
          }
          final String _tmpPromptText;
          if (_cursor.isNull(_cursorIndex_2)) {
            _tmpPromptText = null;
          } else {
            _tmpPromptText = _cursor.getString(_cursorIndex_2);
          }
          final long _tmpCreatedAt;
          // createdAt is read as a plain long, with no conversion applied.
          _tmpCreatedAt = _cursor.getLong(_cursorIndex_3);
          // Entries are appended in the order the rows come back, because the query has no ORDER
          // BY on createdAt.
          _tmpRelation.add(new ChatHistoryEntity(_tmpHistoryId,_tmpResponseText,_tmpPromptText,_tmpCreatedAt));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
