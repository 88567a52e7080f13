/*
 * Creates FacebookAnalyticsImpl from a Context provider. get() fetches a Context each time and
 * passes it to newInstance, which calls the constructor. create only wraps the provider in a new
 * factory.
 */
package ai.velnovio.android.tools.analytics.facebook;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAnalyticsImpl_Factory implements Factory<FacebookAnalyticsImpl> {
  private final Provider<Context> contextProvider;

  public FacebookAnalyticsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookAnalyticsImpl get() {
    // Each call builds a fresh FacebookAnalyticsImpl.
    return newInstance(contextProvider.get());
  }

  public static FacebookAnalyticsImpl_Factory create(Provider<Context> contextProvider) {
    return new FacebookAnalyticsImpl_Factory(contextProvider);
  }

  public static FacebookAnalyticsImpl newInstance(Context context) {
    return new FacebookAnalyticsImpl(context);
  }
}
