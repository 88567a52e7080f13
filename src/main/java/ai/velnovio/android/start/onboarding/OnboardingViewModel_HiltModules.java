/*
 * Registers OnboardingViewModel with Hilt twice under one string. BindsModule puts the view model
 * into a map of ViewModel keyed by that string, and KeyModule adds the same string to a set of
 * keys.
 */
package ai.velnovio.android.start.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ai.velnovio.android.start.onboarding.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds exactly, or the set entry and the map entry no
      // longer pair up.
      return "ai.velnovio.android.start.onboarding.OnboardingViewModel";
    }
  }
}
