/*
 * Adds FacebookAnalyticsImpl to the app-wide Set<Analytics> as a single shared instance, so code
 * that injects the set receives it with the others.
 */
package ai.velnovio.android.tools.analytics.facebook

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
  abstract fun bindsModule(facebookAnalyticsImpl: FacebookAnalyticsImpl): Analytics
}
