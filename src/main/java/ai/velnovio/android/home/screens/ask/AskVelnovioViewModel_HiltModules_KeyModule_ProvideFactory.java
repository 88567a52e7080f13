/*
 * Exposes KeyModule.provide() as a Factory<String>. create() hands out one shared instance from a
 * holder class, and both get() and provide() return the key string after a null check.
 */
package ai.velnovio.android.home.screens.ask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AskVelnovioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AskVelnovioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null; it returns a constant literal, so the check
    // always passes.
    return Preconditions.checkNotNullFromProvides(AskVelnovioViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final AskVelnovioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskVelnovioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
