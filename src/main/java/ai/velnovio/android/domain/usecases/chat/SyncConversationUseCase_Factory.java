/*
 * Builds SyncConversationUseCase for Dagger from a ConversationRepository provider, resolving it
 * on each get and constructing a new instance via newInstance.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncConversationUseCase_Factory implements Factory<SyncConversationUseCase> {
  private final Provider<ConversationRepository> repositoryProvider;

  public SyncConversationUseCase_Factory(Provider<ConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncConversationUseCase get() {
    // The repository is requested at this point, not when the factory is made, so its lifetime
    // follows the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static SyncConversationUseCase_Factory create(
      Provider<ConversationRepository> repositoryProvider) {
    return new SyncConversationUseCase_Factory(repositoryProvider);
  }

  public static SyncConversationUseCase newInstance(ConversationRepository repository) {
    return new SyncConversationUseCase(repository);
  }
}
