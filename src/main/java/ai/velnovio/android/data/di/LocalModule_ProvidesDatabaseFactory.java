/*
 * Produces the VelnovioDatabase for Dagger by asking LocalModule to build it from an Android
 * Context. It holds the module and a Context provider. Each get() resolves the Context, then calls
 * providesDatabase. Factories in this package that take a Provider<VelnovioDatabase> obtain their
 * database as input through that provider.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.local.VelnovioDatabase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesDatabaseFactory implements Factory<VelnovioDatabase> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalModule_ProvidesDatabaseFactory(LocalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VelnovioDatabase get() {
    // Calls the module again on every get(). Any reuse of a single database instance must come
    // from the module or from scoping outside this class.
    return providesDatabase(module, contextProvider.get());
  }

  public static LocalModule_ProvidesDatabaseFactory create(LocalModule module,
      Provider<Context> contextProvider) {
    return new LocalModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  public static VelnovioDatabase providesDatabase(LocalModule instance, Context context) {
    // Rejects a null database with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}
