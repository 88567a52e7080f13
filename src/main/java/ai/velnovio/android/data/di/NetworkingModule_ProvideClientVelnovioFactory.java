/*
 * Exposes NetworkingModule's OkHttpClient as a Dagger Factory. It needs no fields because the
 * module is reached through its static INSTANCE, so one shared factory object serves every caller.
 */
package ai.velnovio.android.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingModule_ProvideClientVelnovioFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideClientVelnovio();
  }

  public static NetworkingModule_ProvideClientVelnovioFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideClientVelnovio() {
    // A null client from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideClientVelnovio());
  }

  // Built on first access by the JVM's lazy class initialization, and only once.
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvideClientVelnovioFactory INSTANCE = new NetworkingModule_ProvideClientVelnovioFactory();
  }
}
