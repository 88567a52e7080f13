/*
 * Builds SearchViewModel for Dagger from three providers held by the factory. get pulls one value
 * from each provider and passes them to newInstance, which calls the constructor directly.
 */
package ai.velnovio.android.home.screens.search;

import ai.velnovio.android.domain.usecases.templates.GetTemplates;
import ai.velnovio.android.home.screens.products.entities.mappers.TemplatesViewMapper;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Providers are queried on every get, so the scope given to each binding decides whether a view
   * model receives a shared or a new dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTemplates> getTemplatesProvider;

  private final Provider<TemplatesViewMapper> templatesViewMapperProvider;

  public SearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTemplates> getTemplatesProvider,
      Provider<TemplatesViewMapper> templatesViewMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTemplatesProvider = getTemplatesProvider;
    this.templatesViewMapperProvider = templatesViewMapperProvider;
  }

  @Override
  public SearchViewModel get() {
    // Argument order must match newInstance and the SearchViewModel constructor: saved state
    // handle, then GetTemplates, then the mapper.
    return newInstance(savedStateHandleProvider.get(), getTemplatesProvider.get(), templatesViewMapperProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTemplates> getTemplatesProvider,
      Provider<TemplatesViewMapper> templatesViewMapperProvider) {
    return new SearchViewModel_Factory(savedStateHandleProvider, getTemplatesProvider, templatesViewMapperProvider);
  }

  public static SearchViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTemplates getTemplates, TemplatesViewMapper templatesViewMapper) {
    return new SearchViewModel(savedStateHandle, getTemplates, templatesViewMapper);
  }
}
