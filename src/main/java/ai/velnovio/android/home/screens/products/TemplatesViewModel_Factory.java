/*
 * Builds TemplatesViewModel objects for a category id that is known only at call time, together
 * with five injected dependencies. The factory keeps only providers. get fetches one value from
 * each provider and passes them with the id to newInstance. TemplatesViewModel_Factory_Impl
 * exposes this through TemplatesViewModel.Factory.
 */
package ai.velnovio.android.home.screens.products;

import ai.velnovio.android.domain.usecases.categories.GetCategoryNameUseCase;
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase;
import ai.velnovio.android.domain.usecases.templates.FavoriteTemplate;
import ai.velnovio.android.domain.usecases.templates.GetTemplatesByCategory;
import ai.velnovio.android.home.screens.products.entities.mappers.TemplatesViewMapper;

import javax.inject.Provider;

public final class TemplatesViewModel_Factory {
  private final Provider<GetTemplatesByCategory> promptsUseCaseProvider;

  private final Provider<TemplatesViewMapper> promptsMapperProvider;

  private final Provider<GetCategoryNameUseCase> getCategoryNameUseCaseProvider;

  private final Provider<FavoriteTemplate> favoriteTemplateProvider;

  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  /**
   * Stores the five providers without calling them; nothing is resolved until get runs.
   */
  public TemplatesViewModel_Factory(Provider<GetTemplatesByCategory> promptsUseCaseProvider,
      Provider<TemplatesViewMapper> promptsMapperProvider,
      Provider<GetCategoryNameUseCase> getCategoryNameUseCaseProvider,
      Provider<FavoriteTemplate> favoriteTemplateProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider) {
    this.promptsUseCaseProvider = promptsUseCaseProvider;
    this.promptsMapperProvider = promptsMapperProvider;
    this.getCategoryNameUseCaseProvider = getCategoryNameUseCaseProvider;
    this.favoriteTemplateProvider = favoriteTemplateProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
  }

  /**
   * Unlike the details factory, the runtime id sits third among the constructor arguments, after
   * the use case and the mapper, so get places it there. For example, get(7L) produces a view
   * model for category 7 with fresh values from all five providers.
   */
  public TemplatesViewModel get(long categoryId) {
    return newInstance(promptsUseCaseProvider.get(), promptsMapperProvider.get(), categoryId, getCategoryNameUseCaseProvider.get(), favoriteTemplateProvider.get(), subscriptionUseCaseProvider.get());
  }

  /**
   * Forwards the providers unchanged and in the same order to the constructor.
   */
  public static TemplatesViewModel_Factory create(
      Provider<GetTemplatesByCategory> promptsUseCaseProvider,
      Provider<TemplatesViewMapper> promptsMapperProvider,
      Provider<GetCategoryNameUseCase> getCategoryNameUseCaseProvider,
      Provider<FavoriteTemplate> favoriteTemplateProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider) {
    return new TemplatesViewModel_Factory(promptsUseCaseProvider, promptsMapperProvider, getCategoryNameUseCaseProvider, favoriteTemplateProvider, subscriptionUseCaseProvider);
  }

  /**
   * Direct construction path that skips the providers; parameter order mirrors the
   * TemplatesViewModel constructor.
   */
  public static TemplatesViewModel newInstance(GetTemplatesByCategory promptsUseCase,
      TemplatesViewMapper promptsMapper, long categoryId,
      GetCategoryNameUseCase getCategoryNameUseCase, FavoriteTemplate favoriteTemplate,
      SubscriptionUseCase subscriptionUseCase) {
    return new TemplatesViewModel(promptsUseCase, promptsMapper, categoryId, getCategoryNameUseCase, favoriteTemplate, subscriptionUseCase);
  }
}
