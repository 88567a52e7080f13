/*
 * Exposes NetworkingModule's Moshi as a Dagger Factory. get() delegates to the static
 * provideMoshi, which reaches the module through NetworkingModule.INSTANCE.
 */
package ai.velnovio.android.data.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkingModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    // A null Moshi from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideMoshi());
  }

  // One stateless factory, created when create() first reads it.
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvideMoshiFactory INSTANCE = new NetworkingModule_ProvideMoshiFactory();
  }
}
