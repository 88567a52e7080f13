/*
 * Builds GetHistoryByCategory for Dagger from two repository providers, categories and chat. get
 * resolves both on each call and passes them, in that order, to newInstance, which calls the
 * constructor, so the factory itself holds no use case or repository.
 */
package ai.velnovio.android.domain.usecases.categories;

import ai.velnovio.android.domain.repositories.CategoriesRepository;
import ai.velnovio.android.domain.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHistoryByCategory_Factory implements Factory<GetHistoryByCategory> {
  /**
   * Holds a CategoriesRepository provider. It feeds the first constructor argument.
   */
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  /**
   * Supplies the second constructor argument; get resolves it after the categories provider.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  public GetHistoryByCategory_Factory(Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetHistoryByCategory get() {
    return newInstance(categoriesRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static GetHistoryByCategory_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new GetHistoryByCategory_Factory(categoriesRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Lets callers build the use case without providers when both repositories are already at hand.
   */
  public static GetHistoryByCategory newInstance(CategoriesRepository categoriesRepository,
      ChatRepository chatRepository) {
    return new GetHistoryByCategory(categoriesRepository, chatRepository);
  }
}
