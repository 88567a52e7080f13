/*
 * Supplies GetTemplateById to Dagger: create wraps a TemplatesRepository provider, and each get
 * resolves it and constructs a fresh use case through newInstance.
 */
package ai.velnovio.android.domain.usecases.templates;

import ai.velnovio.android.domain.repositories.TemplatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTemplateById_Factory implements Factory<GetTemplateById> {
  private final Provider<TemplatesRepository> repositoryProvider;

  public GetTemplateById_Factory(Provider<TemplatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTemplateById get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTemplateById_Factory create(
      Provider<TemplatesRepository> repositoryProvider) {
    return new GetTemplateById_Factory(repositoryProvider);
  }

  /**
   * Takes the repository itself rather than a provider, so the use case can be built outside
   * Dagger's graph.
   */
  public static GetTemplateById newInstance(TemplatesRepository repository) {
    return new GetTemplateById(repository);
  }
}
