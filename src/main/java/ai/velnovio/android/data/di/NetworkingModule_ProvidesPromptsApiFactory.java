/*
 * Supplies the VelnovioApi by taking a Retrofit from its provider and passing it to
 * NetworkingModule.INSTANCE.providesPromptsApi. Nothing is cached between get() calls.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.remote.VelnovioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvidesPromptsApiFactory implements Factory<VelnovioApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkingModule_ProvidesPromptsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelnovioApi get() {
    // The Retrofit used is whichever one the injected provider yields.
    return providesPromptsApi(retrofitProvider.get());
  }

  public static NetworkingModule_ProvidesPromptsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkingModule_ProvidesPromptsApiFactory(retrofitProvider);
  }

  public static VelnovioApi providesPromptsApi(Retrofit retrofit) {
    // A null from the module fails here with NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.providesPromptsApi(retrofit));
  }
}
