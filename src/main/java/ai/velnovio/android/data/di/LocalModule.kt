/*
 * Hilt module in the singleton component that supplies the app's private SharedPreferences and the
 * local database. It then exposes each DAO by asking that database for it. Each DAO provider takes
 * VelnovioDatabase as input, so Dagger obtains the database before any DAO. No provider here
 * carries a scope annotation, so VelnovioDatabase.getInstance is called on each request for the
 * database.
 */
package ai.velnovio.android.data.di

import ai.velnovio.android.data.sources.local.VelnovioDatabase
import ai.velnovio.android.data.sources.local.dao.CategoriesDao
import ai.velnovio.android.data.sources.local.dao.ChatHistoryDao
import ai.velnovio.android.data.sources.local.dao.ConversationDao
import ai.velnovio.android.data.sources.local.dao.ConversationMessagesDao
import ai.velnovio.android.data.sources.local.dao.FieldsDao
import ai.velnovio.android.data.sources.local.dao.TemplatesDao
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * File name of the preferences store. Changing it points the app at a new, empty file and leaves
 * saved values behind.
 */
private const val PREFERENCES_NAME = "velnovio_preferences"

@Module
@InstallIn(SingletonComponent::class)
class LocalModule {

    @Provides
    fun providesSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    @Provides
    fun providesDatabase(@ApplicationContext context: Context): VelnovioDatabase {
        // Takes the application context, so the database never holds on to an activity.
        return VelnovioDatabase.getInstance(context)
    }

    /**
     * This binds TemplatesDao, whatever the method name says, because Dagger matches on the return
     * type alone.
     */
    @Provides
    fun providesPromptsDao(database: VelnovioDatabase): TemplatesDao {
        return database.templatesDao()
    }

    @Provides
    fun providesCategoriesDao(database: VelnovioDatabase): CategoriesDao {
        return database.categoriesDao()
    }

    @Provides
    fun providesFieldsDao(database: VelnovioDatabase): FieldsDao {
        return database.fieldsDao()
    }

    @Provides
    fun providesHistoryDao(database: VelnovioDatabase): ChatHistoryDao {
        return database.chatHistoryDao()
    }

    @Provides
    fun providesConversationMessagesDao(database: VelnovioDatabase): ConversationMessagesDao {
        return database.conversationMessagesDao()
    }

    @Provides
    fun providesConversationsDao(database: VelnovioDatabase): ConversationDao {
        return database.conversationsDao()
    }
}
