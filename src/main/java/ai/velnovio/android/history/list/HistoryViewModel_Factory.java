/*
 * Builds HistoryViewModel objects from seven providers, one of which supplies the
 * SavedStateHandle. Unlike the edit screen's factory, it therefore needs no call-time arguments
 * and implements Factory directly. The constructor only stores the providers. get resolves all
 * seven in field order and hands them to newInstance, which passes them by position to the view
 * model constructor.
 */
package ai.velnovio.android.history.list;

import ai.velnovio.android.common.entities.mappers.HistoryItemMapper;
import ai.velnovio.android.domain.usecases.categories.GetAllCategoriesForHistory;
import ai.velnovio.android.domain.usecases.categories.GetHistoryByCategory;
import ai.velnovio.android.domain.usecases.history.DeleteHistoryUseCase;
import ai.velnovio.android.domain.usecases.history.GetAllHistoryByIds;
import ai.velnovio.android.history.entities.mappers.CategoryHistoryMapper;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  /**
   * This provider is resolved on each get call like the rest, so each view model receives whatever
   * handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetHistoryByCategory> getHistoryProvider;

  private final Provider<GetAllCategoriesForHistory> getAllCategoriesForHistoryProvider;

  private final Provider<CategoryHistoryMapper> categoryHistoryMapperProvider;

  private final Provider<HistoryItemMapper> historyItemMapperProvider;

  private final Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider;

  private final Provider<GetAllHistoryByIds> getAllHistoryByIdsProvider;

  /**
   * Stores providers only, and no dependency is looked up until get.
   */
  public HistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetHistoryByCategory> getHistoryProvider,
      Provider<GetAllCategoriesForHistory> getAllCategoriesForHistoryProvider,
      Provider<CategoryHistoryMapper> categoryHistoryMapperProvider,
      Provider<HistoryItemMapper> historyItemMapperProvider,
      Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider,
      Provider<GetAllHistoryByIds> getAllHistoryByIdsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getHistoryProvider = getHistoryProvider;
    this.getAllCategoriesForHistoryProvider = getAllCategoriesForHistoryProvider;
    this.categoryHistoryMapperProvider = categoryHistoryMapperProvider;
    this.historyItemMapperProvider = historyItemMapperProvider;
    this.deleteChatItemUseCaseProvider = deleteChatItemUseCaseProvider;
    this.getAllHistoryByIdsProvider = getAllHistoryByIdsProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Resolves all seven providers on every call and returns a new view model each time. If any
    // provider throws, no view model is created and the error passes to the caller.
    return newInstance(savedStateHandleProvider.get(), getHistoryProvider.get(), getAllCategoriesForHistoryProvider.get(), categoryHistoryMapperProvider.get(), historyItemMapperProvider.get(), deleteChatItemUseCaseProvider.get(), getAllHistoryByIdsProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetHistoryByCategory> getHistoryProvider,
      Provider<GetAllCategoriesForHistory> getAllCategoriesForHistoryProvider,
      Provider<CategoryHistoryMapper> categoryHistoryMapperProvider,
      Provider<HistoryItemMapper> historyItemMapperProvider,
      Provider<DeleteHistoryUseCase> deleteChatItemUseCaseProvider,
      Provider<GetAllHistoryByIds> getAllHistoryByIdsProvider) {
    // Argument order mirrors the constructor, and each Provider has a distinct type argument, so
    // swapping two arguments fails to compile.
    return new HistoryViewModel_Factory(savedStateHandleProvider, getHistoryProvider, getAllCategoriesForHistoryProvider, categoryHistoryMapperProvider, historyItemMapperProvider, deleteChatItemUseCaseProvider, getAllHistoryByIdsProvider);
  }

  public static HistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      GetHistoryByCategory getHistoryByCategory,
      GetAllCategoriesForHistory getAllCategoriesForHistory,
      CategoryHistoryMapper categoryHistoryMapper, HistoryItemMapper historyItemMapper,
      DeleteHistoryUseCase deleteChatItemUseCase, GetAllHistoryByIds getAllHistoryByIds) {
    // Parameter order matters: getHistoryByCategory is second and getAllHistoryByIds is seventh,
    // matching the field order that get follows.
    return new HistoryViewModel(savedStateHandle, getHistoryByCategory, getAllCategoriesForHistory, categoryHistoryMapper, historyItemMapper, deleteChatItemUseCase, getAllHistoryByIds);
  }
}
