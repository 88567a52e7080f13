/*
 * Supplies the ChatsApi for Dagger by handing a Retrofit instance to
 * NetworkingModule.providesChatsApi. It holds only a Retrofit provider. Each get() resolves
 * Retrofit and then asks the module, which it reaches through its static INSTANCE.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.remote.ChatsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvidesChatsApiFactory implements Factory<ChatsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkingModule_ProvidesChatsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatsApi get() {
    // The provider and the module are both called again on every get(). No result is kept here.
    return providesChatsApi(retrofitProvider.get());
  }

  public static NetworkingModule_ProvidesChatsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkingModule_ProvidesChatsApiFactory(retrofitProvider);
  }

  public static ChatsApi providesChatsApi(Retrofit retrofit) {
    // A null ChatsApi from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.providesChatsApi(retrofit));
  }
}
