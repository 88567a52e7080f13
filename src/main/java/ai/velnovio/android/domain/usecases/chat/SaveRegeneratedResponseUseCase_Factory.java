/*
 * Creates SaveRegeneratedResponseUseCase for Dagger from a ConversationRepository provider. get
 * resolves that provider on every call and passes the repository to newInstance, so each request
 * returns a separate use case while the factory holds only the provider.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveRegeneratedResponseUseCase_Factory implements Factory<SaveRegeneratedResponseUseCase> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public SaveRegeneratedResponseUseCase_Factory(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public SaveRegeneratedResponseUseCase get() {
    return newInstance(conversationRepositoryProvider.get());
  }

  public static SaveRegeneratedResponseUseCase_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new SaveRegeneratedResponseUseCase_Factory(conversationRepositoryProvider);
  }

  /**
   * Callers that already have a ConversationRepository can use newInstance directly and skip the
   * provider.
   */
  public static SaveRegeneratedResponseUseCase newInstance(
      ConversationRepository conversationRepository) {
    return new SaveRegeneratedResponseUseCase(conversationRepository);
  }
}
