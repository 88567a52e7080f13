/*
 * Produces SaveAnswerInDatabase for Dagger from a ConversationRepository provider; each get
 * resolves the provider and builds a new instance through newInstance.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAnswerInDatabase_Factory implements Factory<SaveAnswerInDatabase> {
  private final Provider<ConversationRepository> repositoryProvider;

  public SaveAnswerInDatabase_Factory(Provider<ConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveAnswerInDatabase get() {
    // No instance is cached, so two get calls give two distinct use cases even if the provider
    // returns the same repository.
    return newInstance(repositoryProvider.get());
  }

  public static SaveAnswerInDatabase_Factory create(
      Provider<ConversationRepository> repositoryProvider) {
    return new SaveAnswerInDatabase_Factory(repositoryProvider);
  }

  public static SaveAnswerInDatabase newInstance(ConversationRepository repository) {
    return new SaveAnswerInDatabase(repository);
  }
}
