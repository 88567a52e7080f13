/*
 * Supplies CategoriesDao for Dagger by having LocalModule derive it from a VelnovioDatabase. The
 * factory keeps the module instance and a database provider. Each get() first resolves the
 * database, then passes both to providesCategoriesDao, so the database must be obtainable before
 * any DAO is.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.local.VelnovioDatabase;
import ai.velnovio.android.data.sources.local.dao.CategoriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesCategoriesDaoFactory implements Factory<CategoriesDao> {
  // Unlike modules reached through a static INSTANCE, LocalModule is passed in as an object, so
  // the factory must hold on to it.
  private final LocalModule module;

  private final Provider<VelnovioDatabase> databaseProvider;

  public LocalModule_ProvidesCategoriesDaoFactory(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoriesDao get() {
    return providesCategoriesDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvidesCategoriesDaoFactory create(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    return new LocalModule_ProvidesCategoriesDaoFactory(module, databaseProvider);
  }

  public static CategoriesDao providesCategoriesDao(LocalModule instance, VelnovioDatabase database) {
    // Throws a NullPointerException if the module returns null, so get() never yields a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoriesDao(database));
  }
}
