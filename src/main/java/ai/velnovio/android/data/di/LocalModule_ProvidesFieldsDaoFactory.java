/*
 * Supplies FieldsDao for Dagger by asking LocalModule to pull it from a VelnovioDatabase. The
 * module instance and the database provider are held as fields. Each get() resolves the database,
 * then calls the static providesFieldsDao, which also lets wiring code pass both objects directly.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.local.VelnovioDatabase;
import ai.velnovio.android.data.sources.local.dao.FieldsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesFieldsDaoFactory implements Factory<FieldsDao> {
  private final LocalModule module;

  private final Provider<VelnovioDatabase> databaseProvider;

  public LocalModule_ProvidesFieldsDaoFactory(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FieldsDao get() {
    // The database is resolved before the module call, so the module always receives a built
    // database.
    return providesFieldsDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvidesFieldsDaoFactory create(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    return new LocalModule_ProvidesFieldsDaoFactory(module, databaseProvider);
  }

  public static FieldsDao providesFieldsDao(LocalModule instance, VelnovioDatabase database) {
    // Throws a NullPointerException on a null module result rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providesFieldsDao(database));
  }
}
