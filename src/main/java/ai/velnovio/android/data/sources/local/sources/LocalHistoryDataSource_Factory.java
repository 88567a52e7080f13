/*
 * Builds LocalHistoryDataSource for Dagger from a chat-history DAO and an entity-to-DTO mapper.
 * get() reads both providers only when called and returns a new data source each time. newInstance
 * builds from objects the caller already holds.
 */
package ai.velnovio.android.data.sources.local.sources;

import ai.velnovio.android.data.mappers.EntityToDTOMapper;
import ai.velnovio.android.data.sources.local.dao.ChatHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalHistoryDataSource_Factory implements Factory<LocalHistoryDataSource> {
  private final Provider<ChatHistoryDao> daoProvider;

  private final Provider<EntityToDTOMapper> entityToDTOMapperProvider;

  public LocalHistoryDataSource_Factory(Provider<ChatHistoryDao> daoProvider,
      Provider<EntityToDTOMapper> entityToDTOMapperProvider) {
    this.daoProvider = daoProvider;
    this.entityToDTOMapperProvider = entityToDTOMapperProvider;
  }

  @Override
  public LocalHistoryDataSource get() {
    // The DAO is read first and the mapper second, in the constructor's parameter order.
    return newInstance(daoProvider.get(), entityToDTOMapperProvider.get());
  }

  public static LocalHistoryDataSource_Factory create(Provider<ChatHistoryDao> daoProvider,
      Provider<EntityToDTOMapper> entityToDTOMapperProvider) {
    return new LocalHistoryDataSource_Factory(daoProvider, entityToDTOMapperProvider);
  }

  public static LocalHistoryDataSource newInstance(ChatHistoryDao dao,
      EntityToDTOMapper entityToDTOMapper) {
    return new LocalHistoryDataSource(dao, entityToDTOMapper);
  }
}
