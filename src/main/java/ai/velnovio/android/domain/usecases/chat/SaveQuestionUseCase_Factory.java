/*
 * Supplies SaveQuestionUseCase to Dagger. The stored ConversationRepository provider is resolved
 * on each get, and the repository is passed to newInstance, which constructs a fresh use case.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveQuestionUseCase_Factory implements Factory<SaveQuestionUseCase> {
  private final Provider<ConversationRepository> repositoryProvider;

  public SaveQuestionUseCase_Factory(Provider<ConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveQuestionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create is a static shortcut for the constructor, used where a factory is needed rather than an
   * instance.
   */
  public static SaveQuestionUseCase_Factory create(
      Provider<ConversationRepository> repositoryProvider) {
    return new SaveQuestionUseCase_Factory(repositoryProvider);
  }

  public static SaveQuestionUseCase newInstance(ConversationRepository repository) {
    return new SaveQuestionUseCase(repository);
  }
}
