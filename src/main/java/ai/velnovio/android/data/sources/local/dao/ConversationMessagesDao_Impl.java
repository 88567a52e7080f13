/*
 * Maps ConversationMessageEntity objects to and from rows of the ConversationMessageEntity table,
 * using a RoomDatabase passed to the constructor. Writes use statements compiled once in the
 * constructor: whole-entity insert and update adapters, plus shared statements that rewrite one
 * message's id, text and time, delete every message of one conversation, or delete one message.
 * Each write runs between begin, setTransactionSuccessful and end, so a failure rolls it back.
 * Each shared statement is acquired, bound, executed and then released in a finally. Reads run a
 * pooled query, find columns by name and build entities row by row, returning null or an empty
 * list when nothing matches.
 */
package ai.velnovio.android.data.sources.local.dao;

import ai.velnovio.android.data.sources.local.entities.conversations.ConversationMessageEntity;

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
 * Room data access for the ConversationMessageEntity table. The entity's content, role and
 * createdAt are stored in the message, sender and timestamp columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationMessagesDao_Impl implements ConversationMessagesDao {
  // All adapters and statements are tied to this database, and every method opens its transaction
  // on it.
  private final RoomDatabase __db;

  /**
   * Used by insert. REPLACE overwrites a stored message with the same messageId.
   */
  private final EntityInsertionAdapter<ConversationMessageEntity> __insertionAdapterOfConversationMessageEntity;

  // Used by update(entity). The WHERE key is messageId, so an entity whose messageId is not stored
  // changes nothing.
  private final EntityDeletionOrUpdateAdapter<ConversationMessageEntity> __updateAdapterOfConversationMessageEntityAsConversationMessageEntity;

  // Used by the four-argument update. It can change a message's id, text and timestamp in one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Used by deleteConversation. It removes every message that has the given conversationId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  // Used by deleteMessage. It removes the message whose messageId equals the argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  public ConversationMessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationMessageEntity = new EntityInsertionAdapter<ConversationMessageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no nullif here, so the messageId is stored exactly as the caller gives it.
        // Nothing generates a key, and insert returns nothing.
        return "INSERT OR REPLACE INTO `ConversationMessageEntity` (`messageId`,`parentId`,`message`,`sender`,`timestamp`,`conversationId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationMessageEntity entity) {
        // Nullable string fields get NULL when their getter returns null. createdAt and
        // conversationId are primitives and are always bound as numbers.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        if (entity.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRole());
        }
        // Position 5 is the timestamp column, and it is filled from createdAt.
        statement.bindLong(5, entity.getCreatedAt());
        // Links the message to its conversation by the numeric id.
        statement.bindLong(6, entity.getConversationId());
      }
    };
    // The update adapter is keyed by messageId. Its handle call runs one UPDATE for the entity.
    this.__updateAdapterOfConversationMessageEntityAsConversationMessageEntity = new EntityDeletionOrUpdateAdapter<ConversationMessageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint failure into an exception. Setting messageId to the value it
        // is matched on leaves the key unchanged.
        return "UPDATE OR ABORT `ConversationMessageEntity` SET `messageId` = ?,`parentId` = ?,`message` = ?,`sender` = ?,`timestamp` = ?,`conversationId` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationMessageEntity entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        if (entity.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRole());
        }
        // The same createdAt-to-timestamp and conversationId bindings as insert, at positions 5
        // and 6.
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getConversationId());
        // Position 7 is the WHERE key, and it takes the same id as position 1.
        if (entity.getMessageId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMessageId());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // parentId, sender and conversationId are not in the SET list, so they keep their stored
        // values.
        final String _query = "update ConversationMessageEntity set messageId = ?, message = ?, timestamp = ? where messageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches only this table's rows. The ConversationEntity row with the same id is not
        // touched by this statement.
        final String _query = "delete from ConversationMessageEntity where conversationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from ConversationMessageEntity where messageId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ConversationMessageEntity historyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert instead of insertAndReturnId, because the key is the caller's messageId and no
      // id needs to come back.
      __insertionAdapterOfConversationMessageEntity.insert(historyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConversationMessageEntity historyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the change
      // back.
      __updateAdapterOfConversationMessageEntityAsConversationMessageEntity.handle(historyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The four placeholders take currentMessageId, newText, timestamp and then previousMessageId,
   * in the order they appear in the statement.
   */
  @Override
  public void update(final String previousMessageId, final String currentMessageId,
      final String newText, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken once per call, and all four slots are bound before the
    // transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Each null string argument binds SQL NULL into its slot instead of being skipped.
    if (currentMessageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentMessageId);
    }
    _argIndex = 2;
    if (newText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newText);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    // previousMessageId selects the row. If it is null, the WHERE test becomes messageId = NULL,
    // which SQL never treats as true, so nothing changes. For example, update("a1", "b2", "hi",
    // 1000) finds the row with id a1 and turns it into id b2, with text hi and timestamp 1000.
    if (previousMessageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, previousMessageId);
    }
    try {
      __db.beginTransaction();
      try {
        // Matching zero rows is not an error; the call just changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement is returned even when the
      // transaction throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteConversation(final long conversationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    int _argIndex = 1;
    // The conversation id is bound as a long. Every message with that id is deleted in one
    // statement inside one transaction, so either all of them go or none do.
    _stmt.bindLong(_argIndex, conversationId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  @Override
  public void deleteMessage(final String messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    // A null messageId binds NULL, and messageId = NULL matches no row, so nothing is deleted.
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    try {
      __db.beginTransaction();
      try {
        // Deleting an id that is not stored affects zero rows and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  /**
   * Returns null when no message has this id.
   */
  @Override
  public ConversationMessageEntity getMessageById(final String messageId) {
    final String _sql = "select * from ConversationMessageEntity where messageId = ? limit 1";
    // Takes a pooled query with one argument slot. It is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns null.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by their stored names. A renamed or missing column makes these lookups
      // throw before any row is read.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final ConversationMessageEntity _result;
      // With limit 1 there is at most one row, so moveToFirst alone chooses between building an
      // entity and returning null.
      if (_cursor.moveToFirst()) {
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final long _tmpCreatedAt;
        // timestamp and conversationId are read as primitive longs with no null check, because the
        // entity takes longs for both.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        _result = new ConversationMessageEntity(_tmpMessageId,_tmpParentId,_tmpContent,_tmpRole,_tmpCreatedAt,_tmpConversationId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not an entity was built.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The first user message of the conversation, or null when it has none.
   */
  @Override
  public ConversationMessageEntity getMessageByParentId(final String parentId) {
    // The parentId argument is bound into the conversationId slot. sender must equal 'user'
    // exactly, unlike the LIKE test in getAllParents.
    final String _sql = "select * from ConversationMessageEntity where conversationId = ?  and sender = 'user' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    // Same read path as getMessageById: look up the columns by name, then take at most one row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final ConversationMessageEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        _result = new ConversationMessageEntity(_tmpMessageId,_tmpParentId,_tmpContent,_tmpRole,_tmpCreatedAt,_tmpConversationId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Oldest first. A conversation with no messages gives an empty list.
   */
  @Override
  public List<ConversationMessageEntity> getMessagesByParentId(final long conversationId) {
    // Ascending timestamp puts the oldest message first. Messages with equal timestamps have no
    // defined order between them.
    final String _sql = "select * from ConversationMessageEntity where conversationId = ? order by timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, matching how insert stores conversationId.
    _statement.bindLong(_argIndex, conversationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      // Presized to the row count. Each row becomes one entity, in query order.
      final List<ConversationMessageEntity> _result = new ArrayList<ConversationMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationMessageEntity _item;
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        _item = new ConversationMessageEntity(_tmpMessageId,_tmpParentId,_tmpContent,_tmpRole,_tmpCreatedAt,_tmpConversationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Freed even when building an entity throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every user message, newest first.
   */
  @Override
  public List<ConversationMessageEntity> getAllParents() {
    // LIKE '%user%' matches any sender that contains user anywhere, and SQLite's LIKE ignores
    // ASCII case, so a sender of User also matches. No placeholders, so the query is acquired with
    // zero argument slots.
    final String _sql = "select * from ConversationMessageEntity where sender like  '%user%' order by timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      // Rows are appended in descending timestamp order, so index 0 holds the newest user message.
      final List<ConversationMessageEntity> _result = new ArrayList<ConversationMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationMessageEntity _item;
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        _item = new ConversationMessageEntity(_tmpMessageId,_tmpParentId,_tmpContent,_tmpRole,_tmpCreatedAt,_tmpConversationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path, including when building an
      // entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column is a string or a long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
