/*
 * Builds SyncPreferencesProvider objects for dependency injection. create wraps a
 * SharedPreferences provider, and each get call resolves that provider and hands the result to
 * newInstance, which calls the constructor directly.
 */
package ai.velnovio.android.data.sources.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPreferencesProvider_Factory implements Factory<SyncPreferencesProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SyncPreferencesProvider_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SyncPreferencesProvider get() {
    // The provider is asked again on every call, and newInstance always constructs a new object,
    // so no instance is cached here.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SyncPreferencesProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SyncPreferencesProvider_Factory(sharedPreferencesProvider);
  }

  public static SyncPreferencesProvider newInstance(SharedPreferences sharedPreferences) {
    return new SyncPreferencesProvider(sharedPreferences);
  }
}
