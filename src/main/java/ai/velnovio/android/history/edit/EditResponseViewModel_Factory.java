/*
 * Builds EditResponseViewModel instances. Each one needs two values known only at call time, a
 * chat response id and a SavedStateHandle, plus ten injected dependencies. The constructor only
 * keeps ten Provider objects, and nothing is resolved until get runs. get asks each provider once,
 * in field order, and passes the results with the two caller values to newInstance. Because get
 * takes arguments, this class is not a no-argument factory. EditResponseViewModel_Factory_Impl
 * wraps it to serve the EditResponseViewModel.Factory interface, and create is the static entry
 * point that builds it from the providers.
 */
package ai.velnovio.android.history.edit;

import ai.velnovio.android.common.ChatResponseHandler;
import ai.velnovio.android.common.entities.mappers.HistoryItemMapper;
import ai.velnovio.android.domain.usecases.chat.AskChatUseCase;
import ai.velnovio.android.domain.usecases.chat.NewPromptGenerateUseCase;
import ai.velnovio.android.domain.usecases.chat.UpdateResponseUseCase;
import ai.velnovio.android.domain.usecases.history.AddResponseToHistoryUseCase;
import ai.velnovio.android.domain.usecases.history.DeleteHistoryUseCase;
import ai.velnovio.android.domain.usecases.history.GetTemplateByHistory;
import ai.velnovio.android.domain.usecases.history.HistoryItemUseCase;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one factory can serve many get calls, each producing a
 * separate view model through newInstance.
 */
public final class EditResponseViewModel_Factory {
  /**
   * Each field keeps a Provider rather than a resolved object, so a dependency is looked up on
   * each get call and never at construction.
   */
  private final Provider<UpdateResponseUseCase> updateResponseUseCaseProvider;

  private final Provider<HistoryItemUseCase> getChatItemUseCaseProvider;

  private final Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider;

  private final Provider<HistoryItemMapper> historyItemMapperProvider;

  private final Provider<NewPromptGenerateUseCase> newPromptGenerateUseCaseProvider;

  private final Provider<AskChatUseCase> askPromptUseCaseProvider;

  private final Provider<ChatResponseHandler> chatResponseHandlerProvider;

  private final Provider<RegenerateOptionItemProvider> regenerateOptionItemProvider;

  private final Provider<AddResponseToHistoryUseCase> addResponseToHistoryUseCaseProvider;

  private final Provider<GetTemplateByHistory> getTemplateByHistoryProvider;

  /**
   * Only stores the providers and never calls them, so building this factory does no dependency
   * lookup.
   */
  public EditResponseViewModel_Factory(Provider<UpdateResponseUseCase> updateResponseUseCaseProvider,
      Provider<HistoryItemUseCase> getChatItemUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider,
      Provider<HistoryItemMapper> historyItemMapperProvider,
      Provider<NewPromptGenerateUseCase> newPromptGenerateUseCaseProvider,
      Provider<AskChatUseCase> askPromptUseCaseProvider,
      Provider<ChatResponseHandler> chatResponseHandlerProvider,
      Provider<RegenerateOptionItemProvider> regenerateOptionItemProvider,
      Provider<AddResponseToHistoryUseCase> addResponseToHistoryUseCaseProvider,
      Provider<GetTemplateByHistory> getTemplateByHistoryProvider) {
    this.updateResponseUseCaseProvider = updateResponseUseCaseProvider;
    this.getChatItemUseCaseProvider = getChatItemUseCaseProvider;
    this.deleteChatItemUseCaseProvider = deleteChatItemUseCaseProvider;
    this.historyItemMapperProvider = historyItemMapperProvider;
    this.newPromptGenerateUseCaseProvider = newPromptGenerateUseCaseProvider;
    this.askPromptUseCaseProvider = askPromptUseCaseProvider;
    this.chatResponseHandlerProvider = chatResponseHandlerProvider;
    this.regenerateOptionItemProvider = regenerateOptionItemProvider;
    this.addResponseToHistoryUseCaseProvider = addResponseToHistoryUseCaseProvider;
    this.getTemplateByHistoryProvider = getTemplateByHistoryProvider;
  }

  /**
   * chatResponseId and savedStateHandle pass straight through, while the ten dependencies are
   * fetched here in field order. If a provider throws, the error surfaces from this call and no
   * view model is built.
   */
  public EditResponseViewModel get(long chatResponseId, SavedStateHandle savedStateHandle) {
    return newInstance(chatResponseId, savedStateHandle, updateResponseUseCaseProvider.get(), getChatItemUseCaseProvider.get(), deleteChatItemUseCaseProvider.get(), historyItemMapperProvider.get(), newPromptGenerateUseCaseProvider.get(), askPromptUseCaseProvider.get(), chatResponseHandlerProvider.get(), regenerateOptionItemProvider.get(), addResponseToHistoryUseCaseProvider.get(), getTemplateByHistoryProvider.get());
  }

  public static EditResponseViewModel_Factory create(
      Provider<UpdateResponseUseCase> updateResponseUseCaseProvider,
      Provider<HistoryItemUseCase> getChatItemUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider,
      Provider<HistoryItemMapper> historyItemMapperProvider,
      Provider<NewPromptGenerateUseCase> newPromptGenerateUseCaseProvider,
      Provider<AskChatUseCase> askPromptUseCaseProvider,
      Provider<ChatResponseHandler> chatResponseHandlerProvider,
      Provider<RegenerateOptionItemProvider> regenerateOptionItemProvider,
      Provider<AddResponseToHistoryUseCase> addResponseToHistoryUseCaseProvider,
      Provider<GetTemplateByHistory> getTemplateByHistoryProvider) {
    // Argument order mirrors the constructor, and each Provider has a distinct type argument, so
    // swapping two arguments fails to compile.
    return new EditResponseViewModel_Factory(updateResponseUseCaseProvider, getChatItemUseCaseProvider, deleteChatItemUseCaseProvider, historyItemMapperProvider, newPromptGenerateUseCaseProvider, askPromptUseCaseProvider, chatResponseHandlerProvider, regenerateOptionItemProvider, addResponseToHistoryUseCaseProvider, getTemplateByHistoryProvider);
  }

  /**
   * chatResponseId and savedStateHandle come first, then the ten dependencies in the same order
   * as the fields above.
   */
  public static EditResponseViewModel newInstance(long chatResponseId,
      SavedStateHandle savedStateHandle, UpdateResponseUseCase updateResponseUseCase,
      HistoryItemUseCase getChatItemUseCase, DeleteHistoryUseCase deleteChatItemUseCase,
      HistoryItemMapper historyItemMapper, NewPromptGenerateUseCase newPromptGenerateUseCase,
      AskChatUseCase askPromptUseCase, ChatResponseHandler chatResponseHandler,
      RegenerateOptionItemProvider regenerateOptionItemProvider,
      AddResponseToHistoryUseCase addResponseToHistoryUseCase,
      GetTemplateByHistory getTemplateByHistory) {
    // Arguments map by position into the view model constructor: for example, askPromptUseCase is
    // the sixth dependency, so it is the eighth argument overall after the two call-time values.
    return new EditResponseViewModel(chatResponseId, savedStateHandle, updateResponseUseCase, getChatItemUseCase, deleteChatItemUseCase, historyItemMapper, newPromptGenerateUseCase, askPromptUseCase, chatResponseHandler, regenerateOptionItemProvider, addResponseToHistoryUseCase, getTemplateByHistory);
  }
}
