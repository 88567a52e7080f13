/*
 * Supplies SubscriptionUseCase to Dagger from a SharedPreferences provider and a
 * CategoriesRepository provider. create keeps both, get resolves them on every call, and
 * newInstance hands them to the constructor with the preferences first.
 */
package ai.velnovio.android.domain.usecases.subscriptions;

import ai.velnovio.android.domain.repositories.CategoriesRepository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionUseCase_Factory implements Factory<SubscriptionUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Yields the CategoriesRepository that newInstance receives as its second argument.
   */
  private final Provider<CategoriesRepository> templatesRepositoryProvider;

  public SubscriptionUseCase_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CategoriesRepository> templatesRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
  }

  @Override
  public SubscriptionUseCase get() {
    // Each call builds a new SubscriptionUseCase; the preferences and repository it gets are
    // whatever the two providers return at that time.
    return newInstance(sharedPreferencesProvider.get(), templatesRepositoryProvider.get());
  }

  public static SubscriptionUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CategoriesRepository> templatesRepositoryProvider) {
    return new SubscriptionUseCase_Factory(sharedPreferencesProvider, templatesRepositoryProvider);
  }

  public static SubscriptionUseCase newInstance(SharedPreferences sharedPreferences,
      CategoriesRepository categoriesRepository) {
    return new SubscriptionUseCase(sharedPreferences, categoriesRepository);
  }
}
