/*
 * Declares the Room database over the category, template, field, chat-history and conversation
 * tables and their cross-reference tables, and hands out one shared instance. Callers reach data
 * through the abstract DAO getters, which Room implements in the subclass it generates.
 * getInstance builds the database on first use and returns the same object after that.
 */
package ai.velnovio.android.data.sources.local

import ai.velnovio.android.data.sources.local.dao.CategoriesDao
import ai.velnovio.android.data.sources.local.dao.ChatHistoryDao
import ai.velnovio.android.data.sources.local.dao.ConversationDao
import ai.velnovio.android.data.sources.local.dao.ConversationMessagesDao
import ai.velnovio.android.data.sources.local.dao.FieldsDao
import ai.velnovio.android.data.sources.local.dao.TemplatesDao
import ai.velnovio.android.data.sources.local.entities.categories.CategoriesChatHistoryCrossRefEntity
import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity
import ai.velnovio.android.data.sources.local.entities.conversations.ConversationEntity
import ai.velnovio.android.data.sources.local.entities.conversations.ConversationMessageEntity
import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesCategoriesCrossRefEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesChatHistoryCrossRefEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesFieldsCrossRefEntity

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * File name of the database on disk; changing it opens a separate, empty database.
 */
private const val DATABASE_NAME = "VelnovioDB"

/**
 * Raising the version without a migration makes the destructive fallback below drop and recreate
 * the tables.
 */
@Database(
    entities = [CategoryEntity::class,
        ChatHistoryEntity::class,
        TemplateEntity::class,
        CategoriesChatHistoryCrossRefEntity::class,
        FieldsEntity::class,
        TemplatesFieldsCrossRefEntity::class,
        TemplatesCategoriesCrossRefEntity::class,
        TemplatesChatHistoryCrossRefEntity::class,
        ConversationEntity::class,
        ConversationMessageEntity::class],
    version = 16
)
abstract class VelnovioDatabase : RoomDatabase() {
    abstract fun chatHistoryDao(): ChatHistoryDao
    abstract fun categoriesDao(): CategoriesDao
    abstract fun conversationMessagesDao(): ConversationMessagesDao
    abstract fun conversationsDao(): ConversationDao
    abstract fun fieldsDao(): FieldsDao
    abstract fun templatesDao(): TemplatesDao

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: VelnovioDatabase? = null

        fun getInstance(context: Context): VelnovioDatabase {
            // Double-checked: the unlocked read covers the common case, and the second check
            // inside the lock stops two threads that both saw null from building two databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): VelnovioDatabase {
            // fallbackToDestructiveMigration erases all stored rows when the schema version
            // changes without a matching migration.
            return Room.databaseBuilder(
                context,
                VelnovioDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration().build()
        }
    }
}
