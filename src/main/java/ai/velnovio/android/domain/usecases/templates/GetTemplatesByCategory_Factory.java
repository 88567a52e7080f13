/*
 * Supplies GetTemplatesByCategory to Dagger from a TemplatesRepository provider; get asks the
 * provider for a repository on every call, and newInstance wraps it in a new use case.
 */
package ai.velnovio.android.domain.usecases.templates;

import ai.velnovio.android.domain.repositories.TemplatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTemplatesByCategory_Factory implements Factory<GetTemplatesByCategory> {
  private final Provider<TemplatesRepository> repositoryProvider;

  public GetTemplatesByCategory_Factory(Provider<TemplatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTemplatesByCategory get() {
    // Whether successive use cases share one repository depends on the provider's binding, not on
    // this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetTemplatesByCategory_Factory create(
      Provider<TemplatesRepository> repositoryProvider) {
    return new GetTemplatesByCategory_Factory(repositoryProvider);
  }

  public static GetTemplatesByCategory newInstance(TemplatesRepository repository) {
    return new GetTemplatesByCategory(repository);
  }
}
