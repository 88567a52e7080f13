/*
 * Registers SearchViewModel with the Hilt view model setup through two modules: KeyModule adds the
 * fully qualified class name to a set of strings, and BindsModule maps that same string to the
 * view model.
 */
package ai.velnovio.android.home.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ai.velnovio.android.home.screens.search.SearchViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide, or the name in the set and
     * this map entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("ai.velnovio.android.home.screens.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
