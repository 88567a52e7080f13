/*
 * Supplies UpdateConversationNameUseCase to Dagger from a single ConversationRepository provider.
 * Each get resolves it and calls newInstance, which passes the repository unchanged to the
 * constructor and returns a new use case.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateConversationNameUseCase_Factory implements Factory<UpdateConversationNameUseCase> {
  /**
   * This provider is the factory's only state; it is final and set once by the constructor, so a
   * given factory always resolves the same provider.
   */
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public UpdateConversationNameUseCase_Factory(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public UpdateConversationNameUseCase get() {
    return newInstance(conversationRepositoryProvider.get());
  }

  public static UpdateConversationNameUseCase_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new UpdateConversationNameUseCase_Factory(conversationRepositoryProvider);
  }

  public static UpdateConversationNameUseCase newInstance(
      ConversationRepository conversationRepository) {
    return new UpdateConversationNameUseCase(conversationRepository);
  }
}
