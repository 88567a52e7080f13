/*
 * Supplies GetTemplates to Dagger from a TemplatesRepository provider: create stores it, and get
 * resolves the repository and passes it to newInstance, which runs the constructor and returns a
 * new use case each time.
 */
package ai.velnovio.android.domain.usecases.templates;

import ai.velnovio.android.domain.repositories.TemplatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTemplates_Factory implements Factory<GetTemplates> {
  private final Provider<TemplatesRepository> repositoryProvider;

  public GetTemplates_Factory(Provider<TemplatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTemplates get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTemplates_Factory create(
      Provider<TemplatesRepository> repositoryProvider) {
    return new GetTemplates_Factory(repositoryProvider);
  }

  public static GetTemplates newInstance(TemplatesRepository repository) {
    return new GetTemplates(repository);
  }
}
