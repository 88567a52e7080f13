/*
 * Exposes the CoroutineDispatcher from NetworkingModule.providesCoroutineDispatcherMain as a
 * Dagger Factory. It has no state and reaches the module through its static INSTANCE.
 */
package ai.velnovio.android.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvidesCoroutineDispatcherMainFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesCoroutineDispatcherMain();
  }

  public static NetworkingModule_ProvidesCoroutineDispatcherMainFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesCoroutineDispatcherMain() {
    // A null dispatcher from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.providesCoroutineDispatcherMain());
  }

  // The single factory is created when create() first touches this holder.
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvidesCoroutineDispatcherMainFactory INSTANCE = new NetworkingModule_ProvidesCoroutineDispatcherMainFactory();
  }
}
