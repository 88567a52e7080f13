/*
 * Room DAO for the messages inside conversations. It reads them by id, by conversation in time
 * order, or as all user messages newest first. It also inserts, updates, rewrites ids and deletes.
 */
package ai.velnovio.android.data.sources.local.dao

import ai.velnovio.android.data.sources.local.entities.conversations.ConversationMessageEntity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ConversationMessagesDao {

    @Query("select * from ConversationMessageEntity where messageId = :messageId limit 1")
    fun getMessageById(messageId: String): ConversationMessageEntity?

    @Query("select * from ConversationMessageEntity where conversationId = :parentId  and sender = 'user' limit 1")
    fun getMessageByParentId(parentId: String): ConversationMessageEntity?

    @Query("select * from ConversationMessageEntity where conversationId = :conversationId order by timestamp asc")
    fun getMessagesByParentId(conversationId: Long): List<ConversationMessageEntity>

    /**
     * LIKE with wildcards matches any sender containing user, such as user or some_user.
     */
    @Query("select * from ConversationMessageEntity where sender like  '%user%' order by timestamp DESC")
    fun getAllParents(): List<ConversationMessageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyEntity: ConversationMessageEntity)

    @Update(entity = ConversationMessageEntity::class)
    fun update(historyEntity: ConversationMessageEntity)

    /**
     * Finds the row by its old id and sets the new id, text and timestamp in one statement; no row
     * changes if previousMessageId is absent.
     */
    @Query("update ConversationMessageEntity set messageId = :currentMessageId, message = :newText, timestamp = :timestamp where messageId = :previousMessageId")
    fun update(
        previousMessageId: String,
        currentMessageId: String,
        newText: String,
        timestamp: Long
    )

    /**
     * Deletes every message of one conversation; the conversation row itself stays until
     * ConversationDao.delete is called.
     */
    @Query("delete from ConversationMessageEntity where conversationId = :conversationId")
    fun deleteConversation(conversationId: Long)

    @Query("delete from ConversationMessageEntity where messageId = :messageId")
    fun deleteMessage(messageId: String)
}
