/*
 * Creates AnalyticsWrapper from a provider of a Set of Analytics. get() fetches the set on every
 * call and passes it to newInstance, which hands it straight to the constructor.
 */
package ai.velnovio.android.tools.analytics.common;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsWrapper_Factory implements Factory<AnalyticsWrapper> {
  private final Provider<Set<Analytics>> analyticsSetProvider;

  public AnalyticsWrapper_Factory(Provider<Set<Analytics>> analyticsSetProvider) {
    this.analyticsSetProvider = analyticsSetProvider;
  }

  @Override
  public AnalyticsWrapper get() {
    // No filtering or copying happens here, so whatever set the provider returns reaches the
    // constructor as is.
    return newInstance(analyticsSetProvider.get());
  }

  public static AnalyticsWrapper_Factory create(Provider<Set<Analytics>> analyticsSetProvider) {
    return new AnalyticsWrapper_Factory(analyticsSetProvider);
  }

  public static AnalyticsWrapper newInstance(Set<Analytics> analyticsSet) {
    return new AnalyticsWrapper(analyticsSet);
  }
}
