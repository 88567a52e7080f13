/*
 * Implements ChatHistoryDao on Room by running SQL against the chat_history table and the two link
 * tables that tie history rows to templates and to categories. The constructor builds one
 * statement adapter per write operation, each pairing a fixed SQL string with a bind method that
 * copies entity fields into the ? slots in column order. Every write method wraps its adapter call
 * in its own transaction. Reads acquire a pooled query, bind arguments, map cursor rows to
 * entities by column name, and always close the cursor and release the query. Every method runs
 * synchronously on the calling thread.
 */
package ai.velnovio.android.data.sources.local.dao;

import ai.velnovio.android.data.sources.local.entities.categories.CategoriesChatHistoryCrossRefEntity;
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity;
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntityPartial;
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesChatHistoryCrossRefEntity;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatHistoryDao_Impl implements ChatHistoryDao {
  // The one database that every adapter and query below runs against; all transactions here are
  // opened and closed on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatHistoryEntity> __insertionAdapterOfChatHistoryEntity;

  private final EntityInsertionAdapter<TemplatesChatHistoryCrossRefEntity> __insertionAdapterOfTemplatesChatHistoryCrossRefEntity;

  private final EntityInsertionAdapter<CategoriesChatHistoryCrossRefEntity> __insertionAdapterOfCategoriesChatHistoryCrossRefEntity;

  private final EntityDeletionOrUpdateAdapter<ChatHistoryEntity> __deletionAdapterOfChatHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<CategoriesChatHistoryCrossRefEntity> __deletionAdapterOfCategoriesChatHistoryCrossRefEntity;

  private final EntityDeletionOrUpdateAdapter<TemplatesChatHistoryCrossRefEntity> __deletionAdapterOfTemplatesChatHistoryCrossRefEntity;

  private final EntityDeletionOrUpdateAdapter<ChatHistoryEntityPartial> __updateAdapterOfChatHistoryEntityPartial;

  // Every adapter is built up front against the same database, so each write method only binds
  // values and runs an already defined statement.
  public ChatHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatHistoryEntity = new EntityInsertionAdapter<ChatHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a historyId of 0 into NULL, so an entity not yet saved is written without
        // an explicit id and the table can assign one when the column is an auto-assigned rowid
        // key. OR REPLACE means an entity whose id already exists overwrites that row instead of
        // failing: saving historyId 5 twice leaves one row 5 holding the later values.
        return "INSERT OR REPLACE INTO `chat_history` (`historyId`,`responseText`,`promptText`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatHistoryEntity value) {
        stmt.bindLong(1, value.getHistoryId());
        // Null texts go through bindNull, the statement API's way to store SQL NULL, rather than
        // bindString; the two long columns are bound as is.
        if (value.getResponseText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResponseText());
        }
        if (value.getPromptText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromptText());
        }
        stmt.bindLong(4, value.getCreatedAt());
      }
    };
    this.__insertionAdapterOfTemplatesChatHistoryCrossRefEntity = new EntityInsertionAdapter<TemplatesChatHistoryCrossRefEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes linking the same template and history pair a second time overwrite the
        // row instead of throwing, whenever the pair clashes with a uniqueness constraint.
        return "INSERT OR REPLACE INTO `template_chat_history` (`templateId`,`historyId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplatesChatHistoryCrossRefEntity value) {
        stmt.bindLong(1, value.getTemplateId());
        stmt.bindLong(2, value.getHistoryId());
      }
    };
    this.__insertionAdapterOfCategoriesChatHistoryCrossRefEntity = new EntityInsertionAdapter<CategoriesChatHistoryCrossRefEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_chat_history` (`categoryId`,`historyId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesChatHistoryCrossRefEntity value) {
        stmt.bindLong(1, value.getCategoryId());
        stmt.bindLong(2, value.getHistoryId());
      }
    };
    this.__deletionAdapterOfChatHistoryEntity = new EntityDeletionOrUpdateAdapter<ChatHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by historyId alone, so only the id of the passed entity matters; its
        // texts and creation time are ignored.
        return "DELETE FROM `chat_history` WHERE `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatHistoryEntity value) {
        stmt.bindLong(1, value.getHistoryId());
      }
    };
    this.__deletionAdapterOfCategoriesChatHistoryCrossRefEntity = new EntityDeletionOrUpdateAdapter<CategoriesChatHistoryCrossRefEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the single link row matching both ids is removed; other categories linked to the
        // same history row stay.
        return "DELETE FROM `category_chat_history` WHERE `categoryId` = ? AND `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesChatHistoryCrossRefEntity value) {
        stmt.bindLong(1, value.getCategoryId());
        stmt.bindLong(2, value.getHistoryId());
      }
    };
    this.__deletionAdapterOfTemplatesChatHistoryCrossRefEntity = new EntityDeletionOrUpdateAdapter<TemplatesChatHistoryCrossRefEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `template_chat_history` WHERE `templateId` = ? AND `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplatesChatHistoryCrossRefEntity value) {
        stmt.bindLong(1, value.getTemplateId());
        stmt.bindLong(2, value.getHistoryId());
      }
    };
    this.__updateAdapterOfChatHistoryEntityPartial = new EntityDeletionOrUpdateAdapter<ChatHistoryEntityPartial>(__db) {
      @Override
      public String createQuery() {
        // Only responseText really changes: promptText and createdAt are left untouched. OR ABORT
        // makes a constraint failure throw instead of being silently skipped.
        return "UPDATE OR ABORT `chat_history` SET `historyId` = ?,`responseText` = ? WHERE `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatHistoryEntityPartial value) {
        // The same id fills both the SET slot and the WHERE slot, so historyId never changes; for
        // id 12 the value 12 is bound at slots 1 and 3, and responseText at slot 2.
        stmt.bindLong(1, value.getHistoryId());
        if (value.getResponseText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResponseText());
        }
        stmt.bindLong(3, value.getHistoryId());
      }
    };
  }

  // Returns the rowid that SQLite reports for the written row; for an entity passed with historyId
  // 0 that is the id the table just assigned.
  @Override
  public long insert(final ChatHistoryEntity historyEntity) {
    // Room check that this blocking call is not made from inside a coroutine-based transaction,
    // where it is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatHistoryEntity.insertAndReturnId(historyEntity);
      // Marking success before endTransaction is what commits; if the adapter throws, this line is
      // skipped and endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TemplatesChatHistoryCrossRefEntity templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplatesChatHistoryCrossRefEntity.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CategoriesChatHistoryCrossRefEntity> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoriesChatHistoryCrossRefEntity.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatHistoryEntity chatHistoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity and discards the affected-row count, so an id with
      // no matching row changes nothing and raises no error.
      __deletionAdapterOfChatHistoryEntity.handle(chatHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CategoriesChatHistoryCrossRefEntity chatHistoryCrossRefEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoriesChatHistoryCrossRefEntity.handle(chatHistoryCrossRefEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TemplatesChatHistoryCrossRefEntity templateHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplatesChatHistoryCrossRefEntity.handle(templateHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePartial(final ChatHistoryEntityPartial chatHistoryEntityPartial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A partial whose id matches no row updates nothing; a constraint failure throws before
      // setTransactionSuccessful, so the transaction rolls back.
      __updateAdapterOfChatHistoryEntityPartial.handle(chatHistoryEntityPartial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatHistoryEntity> getAll() {
    // No ORDER BY here, so the list comes back in whatever order SQLite returns rows, unlike the
    // paged query below.
    final String _sql = "SELECT * FROM chat_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied into memory first, and null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name rather than position, so SELECT * still maps if the table's
      // column order differs; a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfResponseText = CursorUtil.getColumnIndexOrThrow(_cursor, "responseText");
      final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "promptText");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Sizing the list from the row count avoids regrowth while it is filled.
      final List<ChatHistoryEntity> _result = new ArrayList<ChatHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatHistoryEntity _item;
        final long _tmpHistoryId;
        _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        final String _tmpResponseText;
        // The isNull check maps SQL NULL to Java null; only non-null cells are read with
        // getString.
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
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item = new ChatHistoryEntity(_tmpHistoryId,_tmpResponseText,_tmpPromptText,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing run even if mapping throws; release hands the query back to Room's
      // shared pool, so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatHistoryEntity get(final long id) {
    // LIMIT 1 stops after the first match; an id with no row gives null rather than an exception.
    final String _sql = "SELECT * FROM chat_history WHERE historyId =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfResponseText = CursorUtil.getColumnIndexOrThrow(_cursor, "responseText");
      final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "promptText");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final ChatHistoryEntity _result;
      // moveToFirst is false on an empty result, which is the null case.
      if(_cursor.moveToFirst()) {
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
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new ChatHistoryEntity(_tmpHistoryId,_tmpResponseText,_tmpPromptText,_tmpCreatedAt);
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
  public TemplatesChatHistoryCrossRefEntity getTemplateByChat(final long id) {
    // If a history row is linked to several templates, LIMIT 1 with no ORDER BY returns one of
    // them with no defined choice; with no link the result is null.
    final String _sql = "SELECT * FROM template_chat_history WHERE historyId =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final TemplatesChatHistoryCrossRefEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final long _tmpHistoryId;
        _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        _result = new TemplatesChatHistoryCrossRefEntity(_tmpTemplateId,_tmpHistoryId);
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
  public List<ChatHistoryEntity> getChatItemsByIds(final List<Long> ids, final int limit,
      final int offset) {
    // The IN list needs one placeholder per id, so this SQL is assembled per call instead of being
    // a fixed string.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from chat_history where historyId in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows are sorted newest first before paging, so limit 20 with offset 40 gives the 41st to
    // 60th newest of the matching rows.
    _stringBuilder.append(") ORDER BY createdAt DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For ids [3, 7, 9] the SQL reads "in (?,?,?) ... LIMIT ? OFFSET ?" and needs 5 arguments: ids
    // at slots 1 to 3, limit at 4, offset at 5.
    final int _arg_count = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _arg_count);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as NULL, and since NULL never equals anything in SQL, it matches no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The limit and offset slots follow the id slots, so their indexes move with the list size; an
    // empty list puts them at 1 and 2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfResponseText = CursorUtil.getColumnIndexOrThrow(_cursor, "responseText");
      final int _cursorIndexOfPromptText = CursorUtil.getColumnIndexOrThrow(_cursor, "promptText");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<ChatHistoryEntity> _result = new ArrayList<ChatHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item_1 = new ChatHistoryEntity(_tmpHistoryId,_tmpResponseText,_tmpPromptText,_tmpCreatedAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column read or written here is a long or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
