/*
 * Maps ConversationEntity objects to and from rows of the ConversationEntity table, using a
 * RoomDatabase passed to the constructor. The insert, update and delete statements are built once
 * in the constructor and reused on every call. Each write runs between begin,
 * setTransactionSuccessful and end, so a write that throws is rolled back. Reads bind an id or
 * nothing, run a pooled query through DBUtil, find each column's position by name and build one
 * entity per row. The cursor and the query are freed in finally. Every public method first asserts
 * that it is not running inside a suspending transaction.
 */
package ai.velnovio.android.data.sources.local.dao;

import ai.velnovio.android.data.sources.local.entities.conversations.ConversationEntity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the ConversationEntity table. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  // Every adapter and statement below is bound to this database, and every transaction begins and
  // ends on it.
  private final RoomDatabase __db;

  /**
   * Used by insert. A conversationId of 0 is bound as NULL through nullif, so SQLite assigns the
   * key, and insert returns it.
   */
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  // Used by update. It binds every column, then binds the key again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ConversationEntity> __updateAdapterOfConversationEntityAsConversationEntity;

  // One compiled delete statement shared across calls. delete acquires it and always releases it
  // afterwards, so the next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The three string columns are nullable and get NULL when their getter returns null. The id
    // and createdAt are primitive longs and are always bound as numbers.
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes an entity with an existing nonzero conversationId overwrite that whole
        // row instead of failing on the key conflict. For example, inserting id 0 adds a new row
        // with a fresh key, while inserting id 7 when row 7 exists replaces row 7.
        return "INSERT OR REPLACE INTO `ConversationEntity` (`conversationId`,`firstMessageText`,`firstMessageId`,`lastMessageId`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationEntity entity) {
        // The id is bound as a plain long so that a value of 0 reaches nullif in the query
        // unchanged.
        statement.bindLong(1, entity.getConversationId());
        if (entity.getFirstMessageText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstMessageText());
        }
        if (entity.getFirstMessageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstMessageId());
        }
        if (entity.getLastMessageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastMessageId());
        }
        statement.bindLong(5, entity.getCreatedAt());
      }
    };
    // The update adapter's handle call runs this UPDATE once for the given entity.
    this.__updateAdapterOfConversationEntityAsConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matched by the primary key. If no row has that id, nothing is written.
        return "UPDATE OR ABORT `ConversationEntity` SET `conversationId` = ?,`firstMessageText` = ?,`firstMessageId` = ?,`lastMessageId` = ?,`createdAt` = ? WHERE `conversationId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationEntity entity) {
        statement.bindLong(1, entity.getConversationId());
        if (entity.getFirstMessageText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstMessageText());
        }
        if (entity.getFirstMessageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstMessageId());
        }
        if (entity.getLastMessageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastMessageId());
        }
        statement.bindLong(5, entity.getCreatedAt());
        // Position 6 is the WHERE key, and it takes the same id as position 1.
        statement.bindLong(6, entity.getConversationId());
      }
    };
    // The single placeholder takes the conversation id. The statement is compiled once and shared.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from ConversationEntity where conversationId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ConversationEntity historyEntity) {
    // This fails fast if called inside a suspending transaction, so this blocking method must run
    // outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row, which is the conversationId.
      final long _result = __insertionAdapterOfConversationEntity.insertAndReturnId(historyEntity);
      // Reached only when the insert did not throw. Without this call, endTransaction would roll
      // the row back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConversationEntity historyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR ABORT, a constraint failure throws here. setTransactionSuccessful is then
      // skipped and nothing is kept.
      __updateAdapterOfConversationEntityAsConversationEntity.handle(historyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long conversationId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally hands
    // it back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, conversationId);
    try {
      __db.beginTransaction();
      try {
        // An id with no matching row deletes zero rows and is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns null when no row has this id.
   */
  @Override
  public ConversationEntity getConversationById(final long id) {
    final String _sql = "select * from ConversationEntity where conversationId = ? limit 1";
    // Takes a pooled query with one argument slot. It must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly and stays open until it is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here instead of yielding a bad index.
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfFirstMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "firstMessageText");
      final int _cursorIndexOfFirstMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstMessageId");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final ConversationEntity _result;
      // With limit 1 there is at most one row, so moveToFirst alone decides between building an
      // entity and the null branch.
      if (_cursor.moveToFirst()) {
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        final String _tmpFirstMessageText;
        // Each nullable text column is tested with isNull first, so a stored NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfFirstMessageText)) {
          _tmpFirstMessageText = null;
        } else {
          _tmpFirstMessageText = _cursor.getString(_cursorIndexOfFirstMessageText);
        }
        final String _tmpFirstMessageId;
        if (_cursor.isNull(_cursorIndexOfFirstMessageId)) {
          _tmpFirstMessageId = null;
        } else {
          _tmpFirstMessageId = _cursor.getString(_cursorIndexOfFirstMessageId);
        }
        final String _tmpLastMessageId;
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _tmpLastMessageId = null;
        } else {
          _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        final long _tmpCreatedAt;
        // createdAt is read as a primitive long with no null check, because the entity takes a
        // long.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new ConversationEntity(_tmpConversationId,_tmpFirstMessageText,_tmpFirstMessageId,_tmpLastMessageId,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every stored conversation, in no fixed order. An empty table gives an empty list.
   */
  @Override
  public List<ConversationEntity> getAllConversations() {
    final String _sql = "select * from ConversationEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfFirstMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "firstMessageText");
      final int _cursorIndexOfFirstMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstMessageId");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // The list is sized to the row count up front. Rows are appended in whatever order the
      // cursor returns them.
      final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationEntity _item;
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        final String _tmpFirstMessageText;
        if (_cursor.isNull(_cursorIndexOfFirstMessageText)) {
          _tmpFirstMessageText = null;
        } else {
          _tmpFirstMessageText = _cursor.getString(_cursorIndexOfFirstMessageText);
        }
        final String _tmpFirstMessageId;
        if (_cursor.isNull(_cursorIndexOfFirstMessageId)) {
          _tmpFirstMessageId = null;
        } else {
          _tmpFirstMessageId = _cursor.getString(_cursorIndexOfFirstMessageId);
        }
        final String _tmpLastMessageId;
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _tmpLastMessageId = null;
        } else {
          _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item = new ConversationEntity(_tmpConversationId,_tmpFirstMessageText,_tmpFirstMessageId,_tmpLastMessageId,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column is a long or a string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
