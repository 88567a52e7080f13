/*
 * Room DAO for templates and their links to fields and categories. It loads full TemplateComplete
 * objects in several ways: all of them, by id, as favourites, as a fixed free set, or by text
 * search.
 */
package ai.velnovio.android.data.sources.local.dao

import ai.velnovio.android.data.sources.local.entities.templates.TemplateComplete
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntityPartial
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesCategoriesCrossRefEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesFieldsCrossRefEntity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface TemplatesDao {

    /**
     * REPLACE overwrites a template with the same key; the returned Long is its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(templates: TemplateEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(templates: TemplatesFieldsCrossRefEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(templates: TemplatesCategoriesCrossRefEntity)

    @Transaction
    @Query("select * from TemplateEntity")
    fun getAll(): List<TemplateComplete>

    @Transaction
    @Query("select * from TemplateEntity where templateId == :id")
    fun getById(id: Long): TemplateComplete?

    @Transaction
    @Query("select * from TemplateEntity where isFavorite == 1 order by timeStampSortTime DESC")
    fun getAllFavourites(): List<TemplateComplete>

    @Transaction
    @Query("select * from TemplateEntity where id <= 6 order by id asc")
    fun getAllFree(): List<TemplateComplete>

    /**
     * AND binds tighter than OR. A row therefore matches when it is a favourite whose name
     * contains the query, or when any of its field values contains it, favourite or not. An empty
     * query matches every favourite and every template that has fields.
     */
    @Transaction
    @Query("select * from TemplateEntity where isFavorite == 1 and templateName like '%' || :query || '%' or templateId in (select distinct templateId from FieldsEntity where fieldValue like '%' || :query || '%') order by timeStampSortTime DESC")
    fun getAllByQuery(query: String): List<TemplateComplete>

    /**
     * Clears only the template table; this statement does not touch the cross-reference rows.
     */
    @Query("delete from TemplateEntity")
    fun deleteAll()

    @Update
    fun update(categories: TemplateEntity)

    @Update(entity = TemplateEntity::class)
    fun updatePartial(categories: TemplateEntityPartial)

    /**
     * Looks up by the id column, not templateId; returns null when no row matches.
     */
    @Query("select * from TemplateEntity where id == :id limit 1")
    fun get(id: Long): TemplateEntity?
}
