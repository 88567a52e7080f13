/*
 * Builds the user-agent Interceptor for Dagger. It holds an AppVersionProvider provider. Each
 * get() resolves it and passes it to NetworkingModule.provideUserAgentInterceptor through the
 * static INSTANCE. Because it has a dependency, this factory is constructed per create() call
 * rather than shared through a holder.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.domain.usecases.AppVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvideUserAgentInterceptorFactory implements Factory<Interceptor> {
  private final Provider<AppVersionProvider> appVersionProvider;

  public NetworkingModule_ProvideUserAgentInterceptorFactory(
      Provider<AppVersionProvider> appVersionProvider) {
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public Interceptor get() {
    // The version provider is resolved on every call, and the module builds the interceptor from
    // it.
    return provideUserAgentInterceptor(appVersionProvider.get());
  }

  public static NetworkingModule_ProvideUserAgentInterceptorFactory create(
      Provider<AppVersionProvider> appVersionProvider) {
    return new NetworkingModule_ProvideUserAgentInterceptorFactory(appVersionProvider);
  }

  public static Interceptor provideUserAgentInterceptor(AppVersionProvider appVersionProvider) {
    // Rejects a null interceptor with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideUserAgentInterceptor(appVersionProvider));
  }
}
