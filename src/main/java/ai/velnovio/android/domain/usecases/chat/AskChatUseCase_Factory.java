/*
 * Creates AskChatUseCase for Dagger from a ChatRepository provider and a ConversationRepository
 * provider. Each get call resolves the chat provider first, then the conversation provider, and
 * hands both to newInstance, which calls the constructor, so each request produces a separate use
 * case.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ChatRepository;
import ai.velnovio.android.domain.repositories.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskChatUseCase_Factory implements Factory<AskChatUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public AskChatUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public AskChatUseCase get() {
    return newInstance(chatRepositoryProvider.get(), conversationRepositoryProvider.get());
  }

  public static AskChatUseCase_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new AskChatUseCase_Factory(chatRepositoryProvider, conversationRepositoryProvider);
  }

  /**
   * newInstance is static, so callers holding both repositories can build the use case directly;
   * its parameter order mirrors the constructor and the create method.
   */
  public static AskChatUseCase newInstance(ChatRepository chatRepository,
      ConversationRepository conversationRepository) {
    return new AskChatUseCase(chatRepository, conversationRepository);
  }
}
