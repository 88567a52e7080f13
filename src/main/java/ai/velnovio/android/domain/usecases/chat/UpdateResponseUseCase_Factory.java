/*
 * Produces UpdateResponseUseCase for Dagger from a ChatRepository provider. get resolves it on
 * every call and hands the repository to newInstance, returning a fresh instance each time.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateResponseUseCase_Factory implements Factory<UpdateResponseUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public UpdateResponseUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public UpdateResponseUseCase get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static UpdateResponseUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new UpdateResponseUseCase_Factory(chatRepositoryProvider);
  }

  /**
   * newInstance takes the repository itself rather than a provider, so it can build the use case
   * outside Dagger.
   */
  public static UpdateResponseUseCase newInstance(ChatRepository chatRepository) {
    return new UpdateResponseUseCase(chatRepository);
  }
}
