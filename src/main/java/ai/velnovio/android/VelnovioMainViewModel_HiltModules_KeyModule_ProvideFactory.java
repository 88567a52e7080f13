/*
 * Exposes the KeyModule's key string as a Factory. get() and provide() both return
 * KeyModule.provide() after a null check, and create() hands out one shared instance.
 */
package ai.velnovio.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VelnovioMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VelnovioMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key cannot
    // reach the set.
    return Preconditions.checkNotNullFromProvides(VelnovioMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first call to create(), under the JVM's
   * class-initialization lock. As a result, INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final VelnovioMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VelnovioMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
