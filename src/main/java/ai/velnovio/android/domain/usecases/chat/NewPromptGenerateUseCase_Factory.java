/*
 * Creates NewPromptGenerateUseCase for Dagger from a ChatRepository provider. get resolves it each
 * time and hands the repository to newInstance, which calls the constructor.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPromptGenerateUseCase_Factory implements Factory<NewPromptGenerateUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Only the provider is kept, so constructing this factory does not create or fetch a
   * ChatRepository.
   */
  public NewPromptGenerateUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public NewPromptGenerateUseCase get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static NewPromptGenerateUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new NewPromptGenerateUseCase_Factory(chatRepositoryProvider);
  }

  public static NewPromptGenerateUseCase newInstance(ChatRepository chatRepository) {
    return new NewPromptGenerateUseCase(chatRepository);
  }
}
