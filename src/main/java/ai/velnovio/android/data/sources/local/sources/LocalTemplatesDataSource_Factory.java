/*
 * Builds LocalTemplatesDataSource for Dagger from three DAOs (categories, templates, fields) and
 * two mappers, each held as a Provider. Nothing is fetched when the factory is made. Each get()
 * reads all five providers and passes the values to the constructor, so every call yields a new
 * data source. create wraps providers in a factory, while newInstance skips them for callers that
 * already hold the dependencies.
 */
package ai.velnovio.android.data.sources.local.sources;

import ai.velnovio.android.data.mappers.EntityToDTOMapper;
import ai.velnovio.android.data.mappers.NetworkResponseToEntityMapper;
import ai.velnovio.android.data.sources.local.dao.CategoriesDao;
import ai.velnovio.android.data.sources.local.dao.FieldsDao;
import ai.velnovio.android.data.sources.local.dao.TemplatesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalTemplatesDataSource_Factory implements Factory<LocalTemplatesDataSource> {
  /**
   * Each dependency is kept as a Provider rather than a value, so it is only read when get() runs
   * and may differ between calls.
   */
  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<TemplatesDao> templatesDaoProvider;

  private final Provider<FieldsDao> fieldsDaoProvider;

  private final Provider<EntityToDTOMapper> entityToDTOMapperProvider;

  private final Provider<NetworkResponseToEntityMapper> networkResponseToEntityMapperProvider;

  public LocalTemplatesDataSource_Factory(Provider<CategoriesDao> categoriesDaoProvider,
      Provider<TemplatesDao> templatesDaoProvider, Provider<FieldsDao> fieldsDaoProvider,
      Provider<EntityToDTOMapper> entityToDTOMapperProvider,
      Provider<NetworkResponseToEntityMapper> networkResponseToEntityMapperProvider) {
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.templatesDaoProvider = templatesDaoProvider;
    this.fieldsDaoProvider = fieldsDaoProvider;
    this.entityToDTOMapperProvider = entityToDTOMapperProvider;
    this.networkResponseToEntityMapperProvider = networkResponseToEntityMapperProvider;
  }

  @Override
  public LocalTemplatesDataSource get() {
    // The argument order must match newInstance: categories, templates and fields DAOs, then the
    // entity-to-DTO mapper, then the network-response-to-entity mapper.
    return newInstance(categoriesDaoProvider.get(), templatesDaoProvider.get(), fieldsDaoProvider.get(), entityToDTOMapperProvider.get(), networkResponseToEntityMapperProvider.get());
  }

  public static LocalTemplatesDataSource_Factory create(
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<TemplatesDao> templatesDaoProvider, Provider<FieldsDao> fieldsDaoProvider,
      Provider<EntityToDTOMapper> entityToDTOMapperProvider,
      Provider<NetworkResponseToEntityMapper> networkResponseToEntityMapperProvider) {
    return new LocalTemplatesDataSource_Factory(categoriesDaoProvider, templatesDaoProvider, fieldsDaoProvider, entityToDTOMapperProvider, networkResponseToEntityMapperProvider);
  }

  /**
   * The three DAO parameters and the two mapper parameters have distinct types, so a reordered
   * call fails to compile.
   */
  public static LocalTemplatesDataSource newInstance(CategoriesDao categoriesDao,
      TemplatesDao templatesDao, FieldsDao fieldsDao, EntityToDTOMapper entityToDTOMapper,
      NetworkResponseToEntityMapper networkResponseToEntityMapper) {
    return new LocalTemplatesDataSource(categoriesDao, templatesDao, fieldsDao, entityToDTOMapper, networkResponseToEntityMapper);
  }
}
