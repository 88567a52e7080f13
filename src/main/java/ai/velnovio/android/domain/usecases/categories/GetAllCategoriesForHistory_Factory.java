/*
 * Builds GetAllCategoriesForHistory for Dagger from two providers, a CategoriesRepository and a
 * Context. get resolves both on every call, in the constructor's argument order, and returns a
 * fresh instance via newInstance.
 */
package ai.velnovio.android.domain.usecases.categories;

import ai.velnovio.android.domain.repositories.CategoriesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllCategoriesForHistory_Factory implements Factory<GetAllCategoriesForHistory> {
  private final Provider<CategoriesRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public GetAllCategoriesForHistory_Factory(Provider<CategoriesRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetAllCategoriesForHistory get() {
    // The repository provider is resolved before the Context provider; if either provider is null,
    // the call throws a NullPointerException before the constructor runs.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static GetAllCategoriesForHistory_Factory create(
      Provider<CategoriesRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new GetAllCategoriesForHistory_Factory(repositoryProvider, contextProvider);
  }

  public static GetAllCategoriesForHistory newInstance(CategoriesRepository repository,
      Context context) {
    return new GetAllCategoriesForHistory(repository, context);
  }
}
