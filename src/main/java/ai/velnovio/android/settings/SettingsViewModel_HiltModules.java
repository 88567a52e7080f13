/*
 * Registers SettingsViewModel for Hilt's view model lookup. BindsModule adds it to a map of
 * ViewModel bindings keyed by its class name, and KeyModule adds that same name to a set of keys.
 */
package ai.velnovio.android.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ai.velnovio.android.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey string in BindsModule letter for letter.
      return "ai.velnovio.android.settings.SettingsViewModel";
    }
  }
}
