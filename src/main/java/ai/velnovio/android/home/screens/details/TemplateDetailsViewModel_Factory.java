/*
 * Builds TemplateDetailsViewModel objects that need two values known only at call time, a product
 * id and a SavedStateHandle, alongside twelve injected dependencies. Unlike the
 * CategoriesViewModel factory, it implements no Dagger Factory interface, because its get method
 * takes those two arguments. TemplateDetailsViewModel_Factory_Impl adapts it to
 * TemplateDetailsViewModel.Factory. Each get call fetches every dependency from its provider and
 * hands them all to newInstance, which calls the view model constructor.
 */
package ai.velnovio.android.home.screens.details;

import ai.velnovio.android.common.ChatResponseHandler;
import ai.velnovio.android.common.entities.mappers.HistoryItemMapper;
import ai.velnovio.android.domain.usecases.chat.AskChatUseCase;
import ai.velnovio.android.domain.usecases.chat.GeneratePromptUseCase;
import ai.velnovio.android.domain.usecases.history.AddResponseToHistoryUseCase;
import ai.velnovio.android.domain.usecases.history.DeleteHistoryUseCase;
import ai.velnovio.android.domain.usecases.history.GetAllHistoryByIds;
import ai.velnovio.android.domain.usecases.history.HistoryItemUseCase;
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase;
import ai.velnovio.android.domain.usecases.templates.GetTemplateById;
import ai.velnovio.android.home.screens.details.entities.ProductDescriptionMapper;
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class TemplateDetailsViewModel_Factory {
  /**
   * One provider per injected dependency. None is checked for null here, so a null provider fails
   * only when get() calls it.
   */
  private final Provider<ProductDescriptionMapper> productDescriptionMapperProvider;

  private final Provider<GetTemplateById> getTemplateByIdProvider;

  private final Provider<AskChatUseCase> askPromptUseCaseProvider;

  private final Provider<AddResponseToHistoryUseCase> addResponseToHistoryUseCaseProvider;

  private final Provider<HistoryItemMapper> historyItemMapperProvider;

  private final Provider<HistoryItemUseCase> getChatItemUseCaseProvider;

  private final Provider<GeneratePromptUseCase> generatePromptUseCaseProvider;

  private final Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider;

  private final Provider<ChatResponseHandler> chatResponseHandlerProvider;

  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  private final Provider<GetAllHistoryByIds> getAllHistoryByIdsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  /**
   * Stores the twelve providers without calling them, so building the factory creates no
   * dependencies; they are resolved per view model.
   */
  public TemplateDetailsViewModel_Factory(
      Provider<ProductDescriptionMapper> productDescriptionMapperProvider,
      Provider<GetTemplateById> getTemplateByIdProvider,
      Provider<AskChatUseCase> askPromptUseCaseProvider,
      Provider<AddResponseToHistoryUseCase> addResponseToHistoryUseCaseProvider,
      Provider<HistoryItemMapper> historyItemMapperProvider,
      Provider<HistoryItemUseCase> getChatItemUseCaseProvider,
      Provider<GeneratePromptUseCase> generatePromptUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider,
      Provider<ChatResponseHandler> chatResponseHandlerProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<GetAllHistoryByIds> getAllHistoryByIdsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    // These are plain field assignments. The factory holds only providers and keeps no view model,
    // so repeated get calls never share a TemplateDetailsViewModel.
    this.productDescriptionMapperProvider = productDescriptionMapperProvider;
    this.getTemplateByIdProvider = getTemplateByIdProvider;
    this.askPromptUseCaseProvider = askPromptUseCaseProvider;
    this.addResponseToHistoryUseCaseProvider = addResponseToHistoryUseCaseProvider;
    this.historyItemMapperProvider = historyItemMapperProvider;
    this.getChatItemUseCaseProvider = getChatItemUseCaseProvider;
    this.generatePromptUseCaseProvider = generatePromptUseCaseProvider;
    this.deleteChatItemUseCaseProvider = deleteChatItemUseCaseProvider;
    this.chatResponseHandlerProvider = chatResponseHandlerProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.getAllHistoryByIdsProvider = getAllHistoryByIdsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  /**
   * Takes the two per-instance values that cannot come from the dependency graph. A new view model
   * is returned on each call, so callers decide how long one lives.
   */
  public TemplateDetailsViewModel get(long productId, SavedStateHandle savedStateHandle) {
    // For example, get(42L, handle) yields a view model with productId 42 and that handle, plus
    // one fresh value from each of the twelve providers, fetched in the order the fields are
    // declared and passed after the two runtime arguments.
    return newInstance(productId, savedStateHandle, productDescriptionMapperProvider.get(), getTemplateByIdProvider.get(), askPromptUseCaseProvider.get(), addResponseToHistoryUseCaseProvider.get(), historyItemMapperProvider.get(), getChatItemUseCaseProvider.get(), generatePromptUseCaseProvider.get(), deleteChatItemUseCaseProvider.get(), chatResponseHandlerProvider.get(), subscriptionUseCaseProvider.get(), getAllHistoryByIdsProvider.get(), analyticsWrapperProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it only forwards the providers to the constructor
   * in the same order.
   */
  public static TemplateDetailsViewModel_Factory create(
      Provider<ProductDescriptionMapper> productDescriptionMapperProvider,
      Provider<GetTemplateById> getTemplateByIdProvider,
      Provider<AskChatUseCase> askPromptUseCaseProvider,
      Provider<AddResponseToHistoryUseCase> addResponseToHistoryUseCaseProvider,
      Provider<HistoryItemMapper> historyItemMapperProvider,
      Provider<HistoryItemUseCase> getChatItemUseCaseProvider,
      Provider<GeneratePromptUseCase> generatePromptUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider,
      Provider<ChatResponseHandler> chatResponseHandlerProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<GetAllHistoryByIds> getAllHistoryByIdsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new TemplateDetailsViewModel_Factory(productDescriptionMapperProvider, getTemplateByIdProvider, askPromptUseCaseProvider, addResponseToHistoryUseCaseProvider, historyItemMapperProvider, getChatItemUseCaseProvider, generatePromptUseCaseProvider, deleteChatItemUseCaseProvider, chatResponseHandlerProvider, subscriptionUseCaseProvider, getAllHistoryByIdsProvider, analyticsWrapperProvider);
  }

  /**
   * Builds a view model directly from supplied values without touching any provider. productId and
   * savedStateHandle stay first to mirror the TemplateDetailsViewModel constructor.
   */
  public static TemplateDetailsViewModel newInstance(long productId,
      SavedStateHandle savedStateHandle, ProductDescriptionMapper productDescriptionMapper,
      GetTemplateById getTemplateById, AskChatUseCase askPromptUseCase,
      AddResponseToHistoryUseCase addResponseToHistoryUseCase, HistoryItemMapper historyItemMapper,
      HistoryItemUseCase getChatItemUseCase, GeneratePromptUseCase generatePromptUseCase,
      DeleteHistoryUseCase deleteChatItemUseCase, ChatResponseHandler chatResponseHandler,
      SubscriptionUseCase subscriptionUseCase, GetAllHistoryByIds getAllHistoryByIds,
      AnalyticsWrapper analyticsWrapper) {
    return new TemplateDetailsViewModel(productId, savedStateHandle, productDescriptionMapper, getTemplateById, askPromptUseCase, addResponseToHistoryUseCase, historyItemMapper, getChatItemUseCase, generatePromptUseCase, deleteChatItemUseCase, chatResponseHandler, subscriptionUseCase, getAllHistoryByIds, analyticsWrapper);
  }
}
