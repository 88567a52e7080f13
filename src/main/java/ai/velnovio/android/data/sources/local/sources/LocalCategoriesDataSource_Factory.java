/*
 * Builds LocalCategoriesDataSource for Dagger from a categories DAO and two mappers, each held as
 * a Provider. Nothing is fetched when the factory is made; each call to get() asks every provider
 * for a value and passes the values to the constructor. Each get() builds a new data source, and
 * whether the DAO and mappers are shared between sources depends on what the providers return.
 * create wraps providers in a factory, while newInstance builds directly from instances the caller
 * already holds.
 */
package ai.velnovio.android.data.sources.local.sources;

import ai.velnovio.android.data.mappers.EntityToDTOMapper;
import ai.velnovio.android.data.mappers.NetworkResponseToEntityMapper;
import ai.velnovio.android.data.sources.local.dao.CategoriesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCategoriesDataSource_Factory implements Factory<LocalCategoriesDataSource> {
  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<EntityToDTOMapper> entityToDTOMapperProvider;

  private final Provider<NetworkResponseToEntityMapper> networkResponseToEntityMapperProvider;

  public LocalCategoriesDataSource_Factory(Provider<CategoriesDao> categoriesDaoProvider,
      Provider<EntityToDTOMapper> entityToDTOMapperProvider,
      Provider<NetworkResponseToEntityMapper> networkResponseToEntityMapperProvider) {
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.entityToDTOMapperProvider = entityToDTOMapperProvider;
    this.networkResponseToEntityMapperProvider = networkResponseToEntityMapperProvider;
  }

  @Override
  public LocalCategoriesDataSource get() {
    // The providers are read in the same order as the constructor parameters: DAO, entity-to-DTO
    // mapper, then network-response-to-entity mapper.
    return newInstance(categoriesDaoProvider.get(), entityToDTOMapperProvider.get(), networkResponseToEntityMapperProvider.get());
  }

  public static LocalCategoriesDataSource_Factory create(
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<EntityToDTOMapper> entityToDTOMapperProvider,
      Provider<NetworkResponseToEntityMapper> networkResponseToEntityMapperProvider) {
    return new LocalCategoriesDataSource_Factory(categoriesDaoProvider, entityToDTOMapperProvider, networkResponseToEntityMapperProvider);
  }

  /**
   * Skips the providers, so tests or other wiring can pass ready objects straight to the
   * constructor.
   */
  public static LocalCategoriesDataSource newInstance(CategoriesDao categoriesDao,
      EntityToDTOMapper entityToDTOMapper, NetworkResponseToEntityMapper networkResponseToEntityMapper) {
    return new LocalCategoriesDataSource(categoriesDao, entityToDTOMapper, networkResponseToEntityMapper);
  }
}
