/*
 * Exposes the CoroutineDispatcher from NetworkingModule.providesCoroutineDispatcherIO as a Dagger
 * Factory. It needs no fields, and create() returns one shared instance.
 */
package ai.velnovio.android.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvidesCoroutineDispatcherIOFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesCoroutineDispatcherIO();
  }

  public static NetworkingModule_ProvidesCoroutineDispatcherIOFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesCoroutineDispatcherIO() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.providesCoroutineDispatcherIO());
  }

  // Built lazily, and only once, on the first create() call.
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvidesCoroutineDispatcherIOFactory INSTANCE = new NetworkingModule_ProvidesCoroutineDispatcherIOFactory();
  }
}
