/*
 * Supplies ChatHistoryDao for Dagger through LocalModule.providesHistoryDao, using a
 * VelnovioDatabase as input. It holds the module instance and a database provider. Each get()
 * obtains the database first and then the DAO, so building the DAO depends on the database being
 * available.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.local.VelnovioDatabase;
import ai.velnovio.android.data.sources.local.dao.ChatHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesHistoryDaoFactory implements Factory<ChatHistoryDao> {
  private final LocalModule module;

  private final Provider<VelnovioDatabase> databaseProvider;

  public LocalModule_ProvidesHistoryDaoFactory(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatHistoryDao get() {
    // No result is cached: each call asks the provider and the module again.
    return providesHistoryDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvidesHistoryDaoFactory create(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    return new LocalModule_ProvidesHistoryDaoFactory(module, databaseProvider);
  }

  public static ChatHistoryDao providesHistoryDao(LocalModule instance, VelnovioDatabase database) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesHistoryDao(database));
  }
}
