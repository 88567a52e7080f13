/*
 * Supplies DeleteHistoryUseCase to Dagger: create wraps a ChatRepository provider, get resolves
 * it, and newInstance passes the repository to the constructor.
 */
package ai.velnovio.android.domain.usecases.history;

import ai.velnovio.android.domain.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteHistoryUseCase_Factory implements Factory<DeleteHistoryUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public DeleteHistoryUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public DeleteHistoryUseCase get() {
    // The provider is read on each call, so every get returns a fresh use case object, while the
    // provider decides whether the repository is shared.
    return newInstance(chatRepositoryProvider.get());
  }

  public static DeleteHistoryUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new DeleteHistoryUseCase_Factory(chatRepositoryProvider);
  }

  public static DeleteHistoryUseCase newInstance(ChatRepository chatRepository) {
    return new DeleteHistoryUseCase(chatRepository);
  }
}
