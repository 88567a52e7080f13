/*
 * Supplies the Retrofit built by NetworkingModule.INSTANCE.providesRetrofitChat from an
 * OkHttpClient, a MoshiConverterFactory and a set of interceptors. Each get() fetches all three
 * from their providers and builds anew through the module. Whether consumers share one Retrofit
 * therefore depends on how the graph scopes this factory, not on this class.
 */
package ai.velnovio.android.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvidesRetrofitChatFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> converterFactoryProvider;

  // The interceptors arrive as one Set value, so the module sees every contributed interceptor at
  // once rather than one at a time.
  private final Provider<Set<Interceptor>> interceptorsProvider;

  public NetworkingModule_ProvidesRetrofitChatFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> converterFactoryProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are queried in argument order: client, then converter, then interceptors.
    return providesRetrofitChat(okHttpClientProvider.get(), converterFactoryProvider.get(), interceptorsProvider.get());
  }

  public static NetworkingModule_ProvidesRetrofitChatFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> converterFactoryProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new NetworkingModule_ProvidesRetrofitChatFactory(okHttpClientProvider, converterFactoryProvider, interceptorsProvider);
  }

  public static Retrofit providesRetrofitChat(OkHttpClient okHttpClient,
      MoshiConverterFactory converterFactory, Set<Interceptor> interceptors) {
    // A null Retrofit from the module fails here with NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.providesRetrofitChat(okHttpClient, converterFactory, interceptors));
  }
}
