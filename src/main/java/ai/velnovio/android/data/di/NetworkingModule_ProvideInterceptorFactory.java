/*
 * Exposes the Interceptor from NetworkingModule.provideInterceptor as a Dagger Factory. It has no
 * state, so create() always returns the same holder instance.
 */
package ai.velnovio.android.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideInterceptor();
  }

  public static NetworkingModule_ProvideInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideInterceptor() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideInterceptor());
  }

  // Class initialization creates this single instance lazily, on the first create() call.
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvideInterceptorFactory INSTANCE = new NetworkingModule_ProvideInterceptorFactory();
  }
}
