/*
 * Creates AdjustAnalyticsImpl from a Context provider. get() fetches a Context on each call and
 * passes it to newInstance, which calls the constructor. create only wraps the given provider in a
 * new factory.
 */
package ai.velnovio.android.tools.analytics.adjust;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustAnalyticsImpl_Factory implements Factory<AdjustAnalyticsImpl> {
  private final Provider<Context> contextProvider;

  public AdjustAnalyticsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdjustAnalyticsImpl get() {
    // A new AdjustAnalyticsImpl results from every call.
    return newInstance(contextProvider.get());
  }

  public static AdjustAnalyticsImpl_Factory create(Provider<Context> contextProvider) {
    return new AdjustAnalyticsImpl_Factory(contextProvider);
  }

  public static AdjustAnalyticsImpl newInstance(Context context) {
    return new AdjustAnalyticsImpl(context);
  }
}
