/*
 * Registers VelnovioMainViewModel with the view-model machinery. BindsModule puts the instance
 * into a ViewModel map under its class-name string, and KeyModule adds the same string to a set of
 * keys.
 */
package ai.velnovio.android;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VelnovioMainViewModel_HiltModules {
  private VelnovioMainViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal, character for character, the string returned by KeyModule.provide,
     * because the map entry and the key set are matched by it.
     */
    @Binds
    @IntoMap
    @StringKey("ai.velnovio.android.VelnovioMainViewModel")
    public abstract ViewModel binds(VelnovioMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to a String set, so each view model that has a KeyModule adds its
     * own key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ai.velnovio.android.VelnovioMainViewModel";
    }
  }
}
