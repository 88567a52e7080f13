/*
 * Registers SplashViewModel with Hilt. BindsModule maps the fully qualified class name to the view
 * model in a ViewModel map, and KeyModule contributes that same name to a set of strings.
 */
package ai.velnovio.android.start.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ai.velnovio.android.start.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is kept identical to the StringKey on binds so that the key and the map entry match.
      return "ai.velnovio.android.start.splash.SplashViewModel";
    }
  }
}
