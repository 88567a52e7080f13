/*
 * Registers CategoriesViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the instance into a ViewModel map under that key, and KeyModule adds the same string to a set.
 */
package ai.velnovio.android.home.screens.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoriesViewModel_HiltModules {
  private CategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ai.velnovio.android.home.screens.categories.CategoriesViewModel")
    public abstract ViewModel binds(CategoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the map key in BindsModule, or the set entry and the binding will
      // not line up.
      return "ai.velnovio.android.home.screens.categories.CategoriesViewModel";
    }
  }
}
