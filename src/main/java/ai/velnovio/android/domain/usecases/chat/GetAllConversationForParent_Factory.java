/*
 * Builds GetAllConversationForParent for Dagger from a ConversationRepository provider. Each get
 * resolves the provider and constructs a new instance through newInstance, and the factory keeps
 * no other state.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllConversationForParent_Factory implements Factory<GetAllConversationForParent> {
  private final Provider<ConversationRepository> repositoryProvider;

  public GetAllConversationForParent_Factory(
      Provider<ConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllConversationForParent get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAllConversationForParent_Factory create(
      Provider<ConversationRepository> repositoryProvider) {
    return new GetAllConversationForParent_Factory(repositoryProvider);
  }

  /**
   * newInstance performs no checks on the repository and passes it straight to the constructor.
   */
  public static GetAllConversationForParent newInstance(ConversationRepository repository) {
    return new GetAllConversationForParent(repository);
  }
}
