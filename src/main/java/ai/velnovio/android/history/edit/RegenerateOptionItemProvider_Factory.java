/*
 * Supplies RegenerateOptionItemProvider objects built from a Context taken from the injected
 * provider.
 */
package ai.velnovio.android.history.edit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegenerateOptionItemProvider_Factory implements Factory<RegenerateOptionItemProvider> {
  private final Provider<Context> contextProvider;

  public RegenerateOptionItemProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegenerateOptionItemProvider get() {
    // Looks up the Context on each call and builds a separate RegenerateOptionItemProvider every
    // time, with nothing cached here.
    return newInstance(contextProvider.get());
  }

  public static RegenerateOptionItemProvider_Factory create(Provider<Context> contextProvider) {
    return new RegenerateOptionItemProvider_Factory(contextProvider);
  }

  /**
   * This is the direct construction path, usable without any provider.
   */
  public static RegenerateOptionItemProvider newInstance(Context context) {
    return new RegenerateOptionItemProvider(context);
  }
}
