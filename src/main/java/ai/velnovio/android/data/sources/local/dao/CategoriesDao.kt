/*
 * Room DAO for categories: inserts and updates rows, and loads categories together with their
 * linked templates and chat history.
 */
package ai.velnovio.android.data.sources.local.dao

import ai.velnovio.android.data.sources.local.entities.categories.CategoryComplete
import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity
import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntityPartial

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface CategoriesDao {

    /**
     * IGNORE skips a row whose key already exists instead of throwing or overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(categories: CategoryEntity)

    /**
     * Transaction keeps the main query and the relation queries that fill CategoryComplete
     * consistent with each other.
     */
    @Transaction
    @Query("select * from CategoryEntity")
    fun get(): List<CategoryComplete>

    @Transaction
    @Query("select * from CategoryEntity where categoryId == :id")
    fun get(id: Long): CategoryComplete?

    @Transaction
    @Query("select * from CategoryEntity where title == :name limit 1")
    fun get(name: String): CategoryEntity?

    @Query("delete from CategoryEntity")
    fun deleteAll()

    @Update
    fun update(categories: CategoryEntity)

    /**
     * Finds the row by categoryId and rewrites only title, description and icon, leaving the
     * favourite and visibility flags unchanged.
     */
    @Update(entity = CategoryEntity::class)
    fun updatePartial(categories: CategoryEntityPartial)

}
