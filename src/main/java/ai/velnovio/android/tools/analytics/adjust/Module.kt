/*
 * Adds AdjustAnalyticsImpl, as one shared instance, to the Set<Analytics> that Hilt injects into
 * AnalyticsWrapper, so Adjust receives every wrapper call.
 */
package ai.velnovio.android.tools.analytics.adjust

import ai.velnovio.android.tools.analytics.common.Analytics
import dagger.Binds
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@dagger.Module
abstract class Module {
    @Binds
    @IntoSet
    @Singleton
    abstract fun bindsModule(adjustAnalyticsImpl: AdjustAnalyticsImpl): Analytics
}
