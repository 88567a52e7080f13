/*
 * Room DAO for chat-history rows and for the cross-reference rows that link them to categories and
 * templates, with paged reads by id.
 */
package ai.velnovio.android.data.sources.local.dao

import ai.velnovio.android.data.sources.local.entities.categories.CategoriesChatHistoryCrossRefEntity
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntityPartial
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesChatHistoryCrossRefEntity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatHistoryDao {

    /**
     * REPLACE removes any row with the same key and inserts the new one; the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyEntity: ChatHistoryEntity): Long

    @Delete
    fun delete(chatHistoryCrossRefEntity: CategoriesChatHistoryCrossRefEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(templates: TemplatesChatHistoryCrossRefEntity)

    @Delete
    fun delete(templateHistory: TemplatesChatHistoryCrossRefEntity)

    /**
     * Returns null when the chat has no template link; if several rows match, Room hands back the
     * first.
     */
    @Query("SELECT * FROM TemplatesChatHistoryCrossRefEntity  where chatId == :id")
    fun getTemplateByChat(id: Long): TemplatesChatHistoryCrossRefEntity?

    @Query("SELECT * FROM ChatHistoryEntity where historyId == :id")
    fun get(id: Long): ChatHistoryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(templates: List<CategoriesChatHistoryCrossRefEntity>)

    /**
     * Newest first by id; for example, limit 20 with offset 40 returns the 41st to 60th matching
     * rows.
     */
    @Query("SELECT * FROM ChatHistoryEntity where historyId in (:ids) order by historyId DESC LIMIT :limit OFFSET :offset")
    fun getChatItemsByIds(ids: List<Long>, limit: Int, offset: Int): List<ChatHistoryEntity>

    /**
     * Returns only histories linked to at least one category.
     */
    @Query("select * from ChatHistoryEntity where historyId in (select historyId from CategoriesChatHistoryCrossRefEntity)")
    fun getAll(): List<ChatHistoryEntity>

    @Delete
    fun delete(chatHistoryEntity: ChatHistoryEntity)

    /**
     * Matches by the entity's primary key and writes only the columns the partial class carries.
     */
    @Update(entity = ChatHistoryEntity::class)
    fun updatePartial(chatHistoryEntityPartial: ChatHistoryEntityPartial)
}
