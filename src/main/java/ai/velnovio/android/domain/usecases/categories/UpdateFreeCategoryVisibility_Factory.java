package ai.velnovio.android.domain.usecases.categories;

import ai.velnovio.android.domain.repositories.CategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UpdateFreeCategoryVisibility with one CategoriesRepository dependency.
 */
public final class UpdateFreeCategoryVisibility_Factory implements Factory<UpdateFreeCategoryVisibility> {
  /**
   * Supplies the CategoriesRepository that becomes the use case's only constructor argument.
   */
  private final Provider<CategoriesRepository> templatesRepositoryProvider;

  public UpdateFreeCategoryVisibility_Factory(
      Provider<CategoriesRepository> templatesRepositoryProvider) {
    this.templatesRepositoryProvider = templatesRepositoryProvider;
  }

  @Override
  public UpdateFreeCategoryVisibility get() {
    // The provider is resolved on each call, so every get() returns a separate use case.
    return newInstance(templatesRepositoryProvider.get());
  }

  public static UpdateFreeCategoryVisibility_Factory create(
      Provider<CategoriesRepository> templatesRepositoryProvider) {
    return new UpdateFreeCategoryVisibility_Factory(templatesRepositoryProvider);
  }

  public static UpdateFreeCategoryVisibility newInstance(CategoriesRepository templatesRepository) {
    return new UpdateFreeCategoryVisibility(templatesRepository);
  }
}
