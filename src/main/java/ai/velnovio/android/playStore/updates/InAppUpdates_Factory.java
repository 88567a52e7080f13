/*
 * Supplies InAppUpdates objects to Dagger by taking a Context from the stored provider and passing
 * it to the InAppUpdates constructor.
 */
package ai.velnovio.android.playStore.updates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdates_Factory implements Factory<InAppUpdates> {
  private final Provider<Context> contextProvider;

  public InAppUpdates_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppUpdates get() {
    // Each call asks the provider again and builds a new InAppUpdates; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static InAppUpdates_Factory create(Provider<Context> contextProvider) {
    return new InAppUpdates_Factory(contextProvider);
  }

  public static InAppUpdates newInstance(Context context) {
    return new InAppUpdates(context);
  }
}
