/*
 * Builds LocalChatDataSource for Dagger from the conversation-messages DAO, the conversation DAO
 * and a conversation mapper, each held as a Provider. Nothing is fetched until get(), which reads
 * every provider and passes the results to the constructor, making a new data source on each call.
 * create wraps providers into a factory, and newInstance builds from objects already in hand.
 */
package ai.velnovio.android.data.sources.local.sources;

import ai.velnovio.android.data.mappers.ConversationMapper;
import ai.velnovio.android.data.sources.local.dao.ConversationDao;
import ai.velnovio.android.data.sources.local.dao.ConversationMessagesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalChatDataSource_Factory implements Factory<LocalChatDataSource> {
  private final Provider<ConversationMessagesDao> conversationMessagesDaoProvider;

  private final Provider<ConversationDao> conversationDaoProvider;

  private final Provider<ConversationMapper> mapperProvider;

  public LocalChatDataSource_Factory(
      Provider<ConversationMessagesDao> conversationMessagesDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<ConversationMapper> mapperProvider) {
    this.conversationMessagesDaoProvider = conversationMessagesDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LocalChatDataSource get() {
    // The messages DAO comes first and the conversation DAO second; the two have distinct types,
    // so swapping them fails to compile.
    return newInstance(conversationMessagesDaoProvider.get(), conversationDaoProvider.get(), mapperProvider.get());
  }

  public static LocalChatDataSource_Factory create(
      Provider<ConversationMessagesDao> conversationMessagesDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<ConversationMapper> mapperProvider) {
    return new LocalChatDataSource_Factory(conversationMessagesDaoProvider, conversationDaoProvider, mapperProvider);
  }

  public static LocalChatDataSource newInstance(ConversationMessagesDao conversationMessagesDao,
      ConversationDao conversationDao, ConversationMapper mapper) {
    return new LocalChatDataSource(conversationMessagesDao, conversationDao, mapper);
  }
}
