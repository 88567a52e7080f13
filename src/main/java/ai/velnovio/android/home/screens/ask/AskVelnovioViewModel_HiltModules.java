/*
 * Registers the ask screen's view model with Hilt in two parts. KeyModule adds its fully qualified
 * class name to a set of strings, and BindsModule maps that same string key to the view model,
 * exposed as a ViewModel.
 */
package ai.velnovio.android.home.screens.ask;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AskVelnovioViewModel_HiltModules {
  private AskVelnovioViewModel_HiltModules() {}

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must equal the StringKey on binds, or the set entry and the map entry no
      // longer pair up.
      return "ai.velnovio.android.home.screens.ask.AskVelnovioViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("ai.velnovio.android.home.screens.ask.AskVelnovioViewModel")
    public abstract ViewModel binds(AskVelnovioViewModel vm);
  }
}
