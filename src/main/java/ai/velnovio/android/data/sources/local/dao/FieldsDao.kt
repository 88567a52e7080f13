/*
 * Room DAO that inserts field rows and clears the field table.
 */
package ai.velnovio.android.data.sources.local.dao

import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FieldsDao {

    /**
     * With IGNORE, a conflicting row is skipped and Room returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(prompts: FieldsEntity): Long

    @Query("delete from FieldsEntity")
    fun deleteAll()
}
