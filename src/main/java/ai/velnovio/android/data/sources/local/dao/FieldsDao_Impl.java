/*
 * Implements FieldsDao on Room: it inserts one FieldsEntity into the fields table or deletes every
 * row in it. The constructor builds two reusable statements on the same RoomDatabase: an insertion
 * adapter that binds entity values to the INSERT, and a shared DELETE statement. Each public
 * method first refuses to run inside a suspending transaction and then opens its own transaction.
 * It marks the transaction successful only after the statement returns and ends it in finally, so
 * an exception rolls the change back.
 */
package ai.velnovio.android.data.sources.local.dao;

import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class FieldsDao_Impl implements FieldsDao {
    private final RoomDatabase db;

    /**
     * Binds values in the column order of its query: fieldId, characterLimit, idx, name,
     * placeholderText; the indexes in bind must stay in step with that list.
     */
    private final EntityInsertionAdapter<FieldsEntity> insertionAdapterOfFieldsEntity;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public FieldsDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfFieldsEntity = new EntityInsertionAdapter<FieldsEntity>(database) {
            @Override
            public String createQuery() {
                // A fieldId of 0 is sent as NULL so SQLite generates the key; a row whose id
                // already exists is kept and the insert returns -1.
                return "INSERT OR IGNORE INTO `fields` (`fieldId`,`characterLimit`,`idx`,`name`,`placeholderText`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FieldsEntity entity) {
                statement.bindLong(1, entity.getFieldId());
                statement.bindLong(2, entity.getCharacterLimit());
                statement.bindLong(3, entity.getIdx());
                // A null name goes through bindNull, so the column gets SQL NULL instead of a null
                // string being passed to bindString.
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }

                if (entity.getPlaceholderText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPlaceholderText());
                }

            }
        };
        // One compiled DELETE statement is kept and lent out through acquire and release, not
        // rebuilt on each call.
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM fields";
                return query;
            }
        };
    }

    @Override
    public long insert(final FieldsEntity entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        long insertedId;
        try {
            // If the insert throws, insertedId is never assigned and setTransactionSuccessful is
            // skipped, so the transaction rolls back.
            insertedId = this.insertionAdapterOfFieldsEntity.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

        return insertedId;
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in finally after it
        // ends, so it goes back to the shared slot even when the delete fails.
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteAll.release(statement);
        }

    }

    /**
     * No type converters are declared for this DAO, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
