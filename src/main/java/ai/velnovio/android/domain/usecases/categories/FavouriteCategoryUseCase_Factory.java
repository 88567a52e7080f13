/*
 * Produces FavouriteCategoryUseCase instances for Dagger from a CategoriesRepository provider. get
 * resolves the provider each time and passes the repository to newInstance, so no instance is kept
 * between calls.
 */
package ai.velnovio.android.domain.usecases.categories;

import ai.velnovio.android.domain.repositories.CategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteCategoryUseCase_Factory implements Factory<FavouriteCategoryUseCase> {
  private final Provider<CategoriesRepository> repositoryProvider;

  public FavouriteCategoryUseCase_Factory(Provider<CategoriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavouriteCategoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create and the public constructor give the same result; create only adds a static entry point.
   */
  public static FavouriteCategoryUseCase_Factory create(
      Provider<CategoriesRepository> repositoryProvider) {
    return new FavouriteCategoryUseCase_Factory(repositoryProvider);
  }

  public static FavouriteCategoryUseCase newInstance(CategoriesRepository repository) {
    return new FavouriteCategoryUseCase(repository);
  }
}
