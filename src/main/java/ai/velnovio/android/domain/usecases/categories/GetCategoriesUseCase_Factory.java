/*
 * Supplies GetCategoriesUseCase to Dagger from three providers: a CategoriesRepository, a
 * TemplatesRepository and a Context. Each get call resolves all three, left to right, and passes
 * them to newInstance, which forwards them unchanged to the constructor, so every call returns a
 * new use case.
 */
package ai.velnovio.android.domain.usecases.categories;

import ai.velnovio.android.domain.repositories.CategoriesRepository;
import ai.velnovio.android.domain.repositories.TemplatesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final Provider<CategoriesRepository> repositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GetCategoriesUseCase_Factory(Provider<CategoriesRepository> repositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // The argument order must match newInstance: repository, templates repository, then Context.
    // Because the three types differ, a reordering would fail to compile rather than silently swap
    // dependencies.
    return newInstance(repositoryProvider.get(), templatesRepositoryProvider.get(), contextProvider.get());
  }

  public static GetCategoriesUseCase_Factory create(
      Provider<CategoriesRepository> repositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<Context> contextProvider) {
    return new GetCategoriesUseCase_Factory(repositoryProvider, templatesRepositoryProvider, contextProvider);
  }

  public static GetCategoriesUseCase newInstance(CategoriesRepository repository,
      TemplatesRepository templatesRepository, Context context) {
    return new GetCategoriesUseCase(repository, templatesRepository, context);
  }
}
