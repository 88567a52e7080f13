/*
 * Supplies Android SharedPreferences for Dagger by asking LocalModule to open them from a Context.
 * It holds the module and a Context provider. Each get() resolves the Context and then calls
 * providesSharedPreferences, which the static method also exposes for direct use.
 */
package ai.velnovio.android.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalModule_ProvidesSharedPreferencesFactory(LocalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // This calls the module on every invocation. Which preferences file is opened, and how, is
    // decided inside LocalModule.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static LocalModule_ProvidesSharedPreferencesFactory create(LocalModule module,
      Provider<Context> contextProvider) {
    return new LocalModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(LocalModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
