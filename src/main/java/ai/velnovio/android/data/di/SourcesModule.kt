/*
 * Binds each data-source interface to its implementation in the singleton Hilt component. All four
 * bindings point at classes from the local sources package, so nothing here selects a remote
 * source; switching a source means changing the parameter type of the matching @Binds method.
 */
package ai.velnovio.android.data.di

import ai.velnovio.android.data.sources.CategoriesDataSource
import ai.velnovio.android.data.sources.ChatDataSource
import ai.velnovio.android.data.sources.HistoryDataSource
import ai.velnovio.android.data.sources.TemplatesDataSource
import ai.velnovio.android.data.sources.local.sources.LocalCategoriesDataSource
import ai.velnovio.android.data.sources.local.sources.LocalChatDataSource
import ai.velnovio.android.data.sources.local.sources.LocalHistoryDataSource
import ai.velnovio.android.data.sources.local.sources.LocalTemplatesDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SourcesModule {

    @Binds
    abstract fun bindsLocalHistorySource(
        localHistoryDataSource: LocalHistoryDataSource
    ): HistoryDataSource

    @Binds
    abstract fun bindsLocalTemplatesSource(
        localTemplatesDataSource: LocalTemplatesDataSource
    ): TemplatesDataSource

    @Binds
    abstract fun bindsLocalCategoriesSource(
        localCategoriesDataSource: LocalCategoriesDataSource
    ): CategoriesDataSource

    @Binds
    abstract fun bindsLocalChatSource(
        localChatDataSource: LocalChatDataSource
    ): ChatDataSource
}
