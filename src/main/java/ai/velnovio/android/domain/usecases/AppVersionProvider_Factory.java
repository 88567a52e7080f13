/*
 * Builds AppVersionProvider objects for Dagger by pulling a Context from the held provider and
 * passing it to the constructor. The provider is asked afresh on each get call, so every get
 * returns a new AppVersionProvider.
 */
package ai.velnovio.android.domain.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionProvider_Factory implements Factory<AppVersionProvider> {
  private final Provider<Context> contextProvider;

  public AppVersionProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppVersionProvider_Factory create(Provider<Context> contextProvider) {
    return new AppVersionProvider_Factory(contextProvider);
  }

  public static AppVersionProvider newInstance(Context context) {
    return new AppVersionProvider(context);
  }
}
