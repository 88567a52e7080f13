/*
 * Room DAO for conversation rows: lookup by id, listing, insert with replace, update and delete by
 * id.
 */
package ai.velnovio.android.data.sources.local.dao

import ai.velnovio.android.data.sources.local.entities.conversations.ConversationEntity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ConversationDao {

    @Query("select * from ConversationEntity where conversationId = :id limit 1")
    fun getConversationById(id: Long): ConversationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyEntity: ConversationEntity): Long

    /**
     * Deletes only the conversation row; its messages are removed separately through
     * ConversationMessagesDao.deleteConversation.
     */
    @Query("delete from ConversationEntity where conversationId = :conversationId")
    fun delete(conversationId: Long)

    @Query("select * from ConversationEntity")
    fun getAllConversations(): List<ConversationEntity>

    /**
     * Matches by primary key; if no row has that key, nothing changes.
     */
    @Update(entity = ConversationEntity::class)
    fun update(historyEntity: ConversationEntity)

}
