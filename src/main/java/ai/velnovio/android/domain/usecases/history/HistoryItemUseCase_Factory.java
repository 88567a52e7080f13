/*
 * Supplies HistoryItemUseCase to Dagger: the ChatRepository provider kept by create is resolved
 * inside get, and the resulting repository goes to newInstance, the single place here that calls
 * the constructor.
 */
package ai.velnovio.android.domain.usecases.history;

import ai.velnovio.android.domain.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryItemUseCase_Factory implements Factory<HistoryItemUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public HistoryItemUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public HistoryItemUseCase get() {
    // A new use case is built on each call; only the provider decides whether the repository is
    // shared.
    return newInstance(chatRepositoryProvider.get());
  }

  public static HistoryItemUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new HistoryItemUseCase_Factory(chatRepositoryProvider);
  }

  public static HistoryItemUseCase newInstance(ChatRepository chatRepository) {
    return new HistoryItemUseCase(chatRepository);
  }
}
