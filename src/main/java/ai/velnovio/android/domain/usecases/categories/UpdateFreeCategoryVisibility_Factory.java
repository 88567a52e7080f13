/*
 * Supplies UpdateFreeCategoryVisibility to Dagger. The single CategoriesRepository provider is
 * resolved on each get call, and the result is passed to newInstance, which constructs a new use
 * case.
 */
package ai.velnovio.android.domain.usecases.categories;

import ai.velnovio.android.domain.repositories.CategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFreeCategoryVisibility_Factory implements Factory<UpdateFreeCategoryVisibility> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public UpdateFreeCategoryVisibility_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public UpdateFreeCategoryVisibility get() {
    // Resolving the provider here rather than in the constructor means the repository is obtained
    // only when a use case is requested, not when the factory is created.
    return newInstance(categoriesRepositoryProvider.get());
  }

  public static UpdateFreeCategoryVisibility_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    return new UpdateFreeCategoryVisibility_Factory(categoriesRepositoryProvider);
  }

  public static UpdateFreeCategoryVisibility newInstance(
      CategoriesRepository categoriesRepository) {
    return new UpdateFreeCategoryVisibility(categoriesRepository);
  }
}
