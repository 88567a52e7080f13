package ai.velnovio.android.tools.analytics.adjust

import ai.velnovio.android.tools.analytics.common.Analytics
import dagger.Binds
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@dagger.Module
abstract class Module {
    /**
     * Adds this tracker to the Set<Analytics> that AnalyticsWrapper receives.
     */
    @Binds
    @IntoSet
    @Singleton
    abstract fun bindsModule(adjustAnalyticsImpl: AdjustAnalyticsImpl): Analytics
}
