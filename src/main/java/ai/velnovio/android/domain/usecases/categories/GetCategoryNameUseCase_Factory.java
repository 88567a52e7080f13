/*
 * Creates GetCategoryNameUseCase for Dagger from a Context provider and a CategoriesRepository
 * provider, resolving both on each get and building a new instance via newInstance.
 */
package ai.velnovio.android.domain.usecases.categories;

import ai.velnovio.android.domain.repositories.CategoriesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoryNameUseCase_Factory implements Factory<GetCategoryNameUseCase> {
  /**
   * Unlike the other category factories with a Context, Context comes first here, matching the
   * constructor's parameter order; create, the constructor and newInstance all keep that order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CategoriesRepository> repositoryProvider;

  public GetCategoryNameUseCase_Factory(Provider<Context> contextProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategoryNameUseCase get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static GetCategoryNameUseCase_Factory create(Provider<Context> contextProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    return new GetCategoryNameUseCase_Factory(contextProvider, repositoryProvider);
  }

  public static GetCategoryNameUseCase newInstance(Context context,
      CategoriesRepository repository) {
    return new GetCategoryNameUseCase(context, repository);
  }
}
