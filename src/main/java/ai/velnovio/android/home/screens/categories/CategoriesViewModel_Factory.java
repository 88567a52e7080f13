/*
 * Builds CategoriesViewModel instances for Dagger. On every get() call it pulls one
 * GetCategoriesUseCase, one CategoriesViewMapper and one FavouriteCategoryUseCase from the stored
 * providers and passes them to the view model constructor in that order. The static create method
 * wires the three providers in. newInstance lets callers that already hold the dependencies skip
 * the providers entirely.
 */
package ai.velnovio.android.home.screens.categories;

import ai.velnovio.android.domain.usecases.categories.FavouriteCategoryUseCase;
import ai.velnovio.android.domain.usecases.categories.GetCategoriesUseCase;
import ai.velnovio.android.home.screens.categories.entities.mappers.CategoriesViewMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  private final Provider<GetCategoriesUseCase> categoriesWithTemplatesUseCaseProvider;

  private final Provider<CategoriesViewMapper> categoriesViewMapperProvider;

  private final Provider<FavouriteCategoryUseCase> favouriteCategoryUseCaseProvider;

  public CategoriesViewModel_Factory(
      Provider<GetCategoriesUseCase> categoriesWithTemplatesUseCaseProvider,
      Provider<CategoriesViewMapper> categoriesViewMapperProvider,
      Provider<FavouriteCategoryUseCase> favouriteCategoryUseCaseProvider) {
    this.categoriesWithTemplatesUseCaseProvider = categoriesWithTemplatesUseCaseProvider;
    this.categoriesViewMapperProvider = categoriesViewMapperProvider;
    this.favouriteCategoryUseCaseProvider = favouriteCategoryUseCaseProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // Each call asks every provider again, so whether this view model shares a use case or mapper
    // with other objects depends only on how that provider is scoped.
    return newInstance(categoriesWithTemplatesUseCaseProvider.get(), categoriesViewMapperProvider.get(), favouriteCategoryUseCaseProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<GetCategoriesUseCase> categoriesWithTemplatesUseCaseProvider,
      Provider<CategoriesViewMapper> categoriesViewMapperProvider,
      Provider<FavouriteCategoryUseCase> favouriteCategoryUseCaseProvider) {
    return new CategoriesViewModel_Factory(categoriesWithTemplatesUseCaseProvider, categoriesViewMapperProvider, favouriteCategoryUseCaseProvider);
  }

  /**
   * Argument order must match the CategoriesViewModel constructor, and get() relies on that order.
   */
  public static CategoriesViewModel newInstance(
      GetCategoriesUseCase categoriesWithTemplatesUseCase,
      CategoriesViewMapper categoriesViewMapper, FavouriteCategoryUseCase favouriteCategoryUseCase) {
    return new CategoriesViewModel(categoriesWithTemplatesUseCase, categoriesViewMapper, favouriteCategoryUseCase);
  }
}
