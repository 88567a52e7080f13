/*
 * Supplies a MoshiConverterFactory by pulling a Moshi from its provider and handing it to
 * NetworkingModule.INSTANCE.provideMoshiConverter. No result is cached.
 */
package ai.velnovio.android.data.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvideMoshiConverterFactory implements Factory<MoshiConverterFactory> {
  private final Provider<Moshi> moshiProvider;

  public NetworkingModule_ProvideMoshiConverterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // Each get() resolves Moshi afresh from the provider before building a converter.
    return provideMoshiConverter(moshiProvider.get());
  }

  public static NetworkingModule_ProvideMoshiConverterFactory create(
      Provider<Moshi> moshiProvider) {
    return new NetworkingModule_ProvideMoshiConverterFactory(moshiProvider);
  }

  public static MoshiConverterFactory provideMoshiConverter(Moshi moshi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null converter.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideMoshiConverter(moshi));
  }
}
