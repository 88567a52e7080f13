/*
 * Produces GeneratePromptUseCase for Dagger from a TemplatesRepository provider. get resolves that
 * provider on each call and passes the repository to newInstance, returning a new instance every
 * time.
 */
package ai.velnovio.android.domain.usecases.chat;

import ai.velnovio.android.domain.repositories.TemplatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneratePromptUseCase_Factory implements Factory<GeneratePromptUseCase> {
  /**
   * The field is named repositoryProvider but is typed to TemplatesRepository, the only dependency
   * of this use case.
   */
  private final Provider<TemplatesRepository> repositoryProvider;

  public GeneratePromptUseCase_Factory(Provider<TemplatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeneratePromptUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GeneratePromptUseCase_Factory create(
      Provider<TemplatesRepository> repositoryProvider) {
    return new GeneratePromptUseCase_Factory(repositoryProvider);
  }

  public static GeneratePromptUseCase newInstance(TemplatesRepository repository) {
    return new GeneratePromptUseCase(repository);
  }
}
