/*
 * Registers SubscriptionViewModel with Hilt: KeyModule contributes its fully qualified class name
 * to a set of strings, and BindsModule places the view model into a map keyed by that same name.
 */
package ai.velnovio.android.playStore.subs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ai.velnovio.android.playStore.subs.SubscriptionViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this StringKey identical to the string returned by KeyModule.provide above.
     */
    @Binds
    @IntoMap
    @StringKey("ai.velnovio.android.playStore.subs.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }
}
