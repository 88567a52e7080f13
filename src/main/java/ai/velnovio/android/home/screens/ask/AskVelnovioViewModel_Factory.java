/*
 * Turns fifteen dependency providers into AskVelnovioViewModel instances. create() wraps the
 * providers in a new factory, and the constructor only stores them in final fields. get() asks
 * every provider for one value and passes the fifteen values, in constructor order, to
 * newInstance, which is the single place that calls the view model constructor. newInstance can
 * also be called directly with ready-made instances, which skips the providers entirely. The only
 * state is the fifteen provider references, which are set once and never reassigned.
 */
package ai.velnovio.android.home.screens.ask;

import ai.velnovio.android.common.ChatResponseHandler;
import ai.velnovio.android.domain.usecases.chat.AskChatUseCase;
import ai.velnovio.android.domain.usecases.chat.DeleteConversationUseCase;
import ai.velnovio.android.domain.usecases.chat.GetAllConversationForParent;
import ai.velnovio.android.domain.usecases.chat.GetAllConversationParents;
import ai.velnovio.android.domain.usecases.chat.SaveAnswerInDatabase;
import ai.velnovio.android.domain.usecases.chat.SaveQuestionUseCase;
import ai.velnovio.android.domain.usecases.chat.SaveRegeneratedResponseUseCase;
import ai.velnovio.android.domain.usecases.chat.UpdateConversationNameUseCase;
import ai.velnovio.android.home.screens.ask.entities.AskVelnovioPageTitle;
import ai.velnovio.android.home.screens.ask.entities.mappers.ConversationItemMapper;
import ai.velnovio.android.home.screens.ask.entities.mappers.MessageItemMapper;
import ai.velnovio.android.home.screens.utils.AndroidTTS;
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AskVelnovioViewModel from fifteen dependencies. It keeps providers rather than instances,
 * so nothing is resolved until get() runs, and each get() resolves all fifteen again.
 */
public final class AskVelnovioViewModel_Factory implements Factory<AskVelnovioViewModel> {
  /**
   * Supplies the first constructor argument; like every provider field here, it is assigned once
   * in the constructor and read only in get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AskVelnovioPageTitle> askVelnovioPageTitleProvider;

  private final Provider<AskChatUseCase> askChatUseCaseProvider;

  private final Provider<ChatResponseHandler> chatResponseHandlerProvider;

  private final Provider<GetAllConversationParents> getAllConversationParentsProvider;

  private final Provider<ConversationItemMapper> conversationItemMapperProvider;

  /**
   * The field name does not match its type GetAllConversationForParent; it is seventh in every
   * argument list, between the conversation mapper and the message mapper, and that position, not
   * the name, decides which constructor parameter receives it.
   */
  private final Provider<GetAllConversationForParent> conversationByParentIdProvider;

  private final Provider<MessageItemMapper> messageItemMapperProvider;

  private final Provider<SaveQuestionUseCase> saveQuestionUseCaseProvider;

  private final Provider<SaveAnswerInDatabase> saveAnswerInDatabaseProvider;

  private final Provider<DeleteConversationUseCase> deleteConversationUseCaseProvider;

  private final Provider<UpdateConversationNameUseCase> updateConversationNameUseCaseProvider;

  private final Provider<AndroidTTS> androidTTSProvider;

  private final Provider<SaveRegeneratedResponseUseCase> saveRegeneratedResponseUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider is
   * accepted here and only fails with a NullPointerException once get() dereferences it.
   */
  public AskVelnovioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AskVelnovioPageTitle> askVelnovioPageTitleProvider,
      Provider<AskChatUseCase> askChatUseCaseProvider,
      Provider<ChatResponseHandler> chatResponseHandlerProvider,
      Provider<GetAllConversationParents> getAllConversationParentsProvider,
      Provider<ConversationItemMapper> conversationItemMapperProvider,
      Provider<GetAllConversationForParent> conversationByParentIdProvider,
      Provider<MessageItemMapper> messageItemMapperProvider,
      Provider<SaveQuestionUseCase> saveQuestionUseCaseProvider,
      Provider<SaveAnswerInDatabase> saveAnswerInDatabaseProvider,
      Provider<DeleteConversationUseCase> deleteConversationUseCaseProvider,
      Provider<UpdateConversationNameUseCase> updateConversationNameUseCaseProvider,
      Provider<AndroidTTS> androidTTSProvider,
      Provider<SaveRegeneratedResponseUseCase> saveRegeneratedResponseUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    // Only the provider reference is kept, so the factory shares each provider object with whoever
    // passed it in.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.askVelnovioPageTitleProvider = askVelnovioPageTitleProvider;
    this.askChatUseCaseProvider = askChatUseCaseProvider;
    this.chatResponseHandlerProvider = chatResponseHandlerProvider;
    this.getAllConversationParentsProvider = getAllConversationParentsProvider;
    this.conversationItemMapperProvider = conversationItemMapperProvider;
    this.conversationByParentIdProvider = conversationByParentIdProvider;
    this.messageItemMapperProvider = messageItemMapperProvider;
    this.saveQuestionUseCaseProvider = saveQuestionUseCaseProvider;
    this.saveAnswerInDatabaseProvider = saveAnswerInDatabaseProvider;
    this.deleteConversationUseCaseProvider = deleteConversationUseCaseProvider;
    this.updateConversationNameUseCaseProvider = updateConversationNameUseCaseProvider;
    this.androidTTSProvider = androidTTSProvider;
    this.saveRegeneratedResponseUseCaseProvider = saveRegeneratedResponseUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  /**
   * Every call returns a new AskVelnovioViewModel, because this factory caches nothing.
   */
  @Override
  public AskVelnovioViewModel get() {
    // Java evaluates arguments left to right, so the providers run in field order, and if one
    // throws, the later ones never run and no view model is created; for example, if
    // chatResponseHandlerProvider throws, the first three providers have already run and the
    // remaining eleven are never called.
    return newInstance(savedStateHandleProvider.get(), askVelnovioPageTitleProvider.get(), askChatUseCaseProvider.get(), chatResponseHandlerProvider.get(), getAllConversationParentsProvider.get(), conversationItemMapperProvider.get(), conversationByParentIdProvider.get(), messageItemMapperProvider.get(), saveQuestionUseCaseProvider.get(), saveAnswerInDatabaseProvider.get(), deleteConversationUseCaseProvider.get(), updateConversationNameUseCaseProvider.get(), androidTTSProvider.get(), saveRegeneratedResponseUseCaseProvider.get(), analyticsWrapperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the dependency-free factories below, which hand
   * out one shared instance, because each factory here holds its own set of providers.
   */
  public static AskVelnovioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AskVelnovioPageTitle> askVelnovioPageTitleProvider,
      Provider<AskChatUseCase> askChatUseCaseProvider,
      Provider<ChatResponseHandler> chatResponseHandlerProvider,
      Provider<GetAllConversationParents> getAllConversationParentsProvider,
      Provider<ConversationItemMapper> conversationItemMapperProvider,
      Provider<GetAllConversationForParent> conversationByParentIdProvider,
      Provider<MessageItemMapper> messageItemMapperProvider,
      Provider<SaveQuestionUseCase> saveQuestionUseCaseProvider,
      Provider<SaveAnswerInDatabase> saveAnswerInDatabaseProvider,
      Provider<DeleteConversationUseCase> deleteConversationUseCaseProvider,
      Provider<UpdateConversationNameUseCase> updateConversationNameUseCaseProvider,
      Provider<AndroidTTS> androidTTSProvider,
      Provider<SaveRegeneratedResponseUseCase> saveRegeneratedResponseUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    // All fifteen type arguments differ, so swapping two providers in this call fails to compile
    // rather than routing a dependency to the wrong parameter.
    return new AskVelnovioViewModel_Factory(savedStateHandleProvider, askVelnovioPageTitleProvider, askChatUseCaseProvider, chatResponseHandlerProvider, getAllConversationParentsProvider, conversationItemMapperProvider, conversationByParentIdProvider, messageItemMapperProvider, saveQuestionUseCaseProvider, saveAnswerInDatabaseProvider, deleteConversationUseCaseProvider, updateConversationNameUseCaseProvider, androidTTSProvider, saveRegeneratedResponseUseCaseProvider, analyticsWrapperProvider);
  }

  /**
   * Takes resolved instances rather than providers, so it neither delays nor repeats any lookup;
   * get() is one caller, and code that already holds the dependencies can call it directly.
   */
  public static AskVelnovioViewModel newInstance(SavedStateHandle savedStateHandle,
      AskVelnovioPageTitle askVelnovioPageTitle, AskChatUseCase askChatUseCase,
      ChatResponseHandler chatResponseHandler,
      GetAllConversationParents getAllConversationParents,
      ConversationItemMapper conversationItemMapper,
      GetAllConversationForParent conversationByParentId,
      MessageItemMapper messageItemMapper, SaveQuestionUseCase saveQuestionUseCase,
      SaveAnswerInDatabase saveAnswerInDatabase, DeleteConversationUseCase deleteConversationUseCase,
      UpdateConversationNameUseCase updateConversationNameUseCase, AndroidTTS androidTTS,
      SaveRegeneratedResponseUseCase saveRegeneratedResponseUseCase,
      AnalyticsWrapper analyticsWrapper) {
    // Arguments are positional and must follow the AskVelnovioViewModel constructor order. Adding,
    // removing or reordering a constructor parameter means updating this call, newInstance,
    // create, the constructor and get() together.
    return new AskVelnovioViewModel(savedStateHandle, askVelnovioPageTitle, askChatUseCase, chatResponseHandler, getAllConversationParents, conversationItemMapper, conversationByParentId, messageItemMapper, saveQuestionUseCase, saveAnswerInDatabase, deleteConversationUseCase, updateConversationNameUseCase, androidTTS, saveRegeneratedResponseUseCase, analyticsWrapper);
  }
}
