/*
 * Supplies GoogleAnalyticsImpl objects, which need no dependencies, through a single factory that
 * create() always returns.
 */
package ai.velnovio.android.tools.analytics.google;

import dagger.internal.Factory;

public final class GoogleAnalyticsImpl_Factory implements Factory<GoogleAnalyticsImpl> {
  @Override
  public GoogleAnalyticsImpl get() {
    return newInstance();
  }

  public static GoogleAnalyticsImpl_Factory create() {
    return GoogleAnalyticsImpl_Factory.InstanceHolder.INSTANCE;
  }

  public static GoogleAnalyticsImpl newInstance() {
    return new GoogleAnalyticsImpl();
  }

  /**
   * Holds that factory lazily, because class initialization builds it once, when create() first
   * reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GoogleAnalyticsImpl_Factory INSTANCE = new GoogleAnalyticsImpl_Factory();
  }
}
