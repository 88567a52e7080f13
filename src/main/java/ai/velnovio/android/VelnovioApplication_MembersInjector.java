/*
 * Fills the application's analyticsWrapper field. create only wraps the provider. injectMembers
 * pulls an AnalyticsWrapper from it and passes it to the static setter, which assigns the field
 * directly.
 */
package ai.velnovio.android;

import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VelnovioApplication_MembersInjector implements MembersInjector<VelnovioApplication> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public VelnovioApplication_MembersInjector(Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<VelnovioApplication> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new VelnovioApplication_MembersInjector(analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(VelnovioApplication instance) {
    // get() runs on every call, so whether repeated injections share one wrapper depends on how
    // that provider is scoped.
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static void injectAnalyticsWrapper(VelnovioApplication instance,
      AnalyticsWrapper analyticsWrapper) {
    // A plain field assignment, so the field cannot be private to VelnovioApplication.
    instance.analyticsWrapper = analyticsWrapper;
  }
}
