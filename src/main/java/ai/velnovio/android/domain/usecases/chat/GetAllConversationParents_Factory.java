/*
 * Supplies GetAllConversationParents to Dagger from one ConversationRepository provider, which is
 * resolved on each get and passed to newInstance, so every call yields a new use case.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllConversationParents_Factory implements Factory<GetAllConversationParents> {
  private final Provider<ConversationRepository> repositoryProvider;

  public GetAllConversationParents_Factory(Provider<ConversationRepository> repositoryProvider) {
    // The provider is stored as given; a null value is not caught here and only surfaces as a
    // NullPointerException when get runs.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllConversationParents get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAllConversationParents_Factory create(
      Provider<ConversationRepository> repositoryProvider) {
    return new GetAllConversationParents_Factory(repositoryProvider);
  }

  public static GetAllConversationParents newInstance(ConversationRepository repository) {
    return new GetAllConversationParents(repository);
  }
}
