/*
 * Supplies InAppReviewUseCase to Dagger by combining a SharedPreferences provider with a provider
 * of OnboardingUseCase, so obtaining a review use case also resolves an onboarding use case.
 * create stores both providers, get resolves them, and newInstance passes them to the constructor
 * in that order.
 */
package ai.velnovio.android.domain.usecases.review;

import ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppReviewUseCase_Factory implements Factory<InAppReviewUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnboardingUseCase> onboardingUseCaseProvider;

  public InAppReviewUseCase_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
  }

  @Override
  public InAppReviewUseCase get() {
    // Preferences are resolved before the onboarding use case, and both providers are asked on
    // every call, so each review use case gets whatever OnboardingUseCase the provider returns
    // then.
    return newInstance(sharedPreferencesProvider.get(), onboardingUseCaseProvider.get());
  }

  public static InAppReviewUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider) {
    return new InAppReviewUseCase_Factory(sharedPreferencesProvider, onboardingUseCaseProvider);
  }

  public static InAppReviewUseCase newInstance(SharedPreferences sharedPreferences,
      OnboardingUseCase onboardingUseCase) {
    // Also usable without Dagger when a preferences instance and an onboarding use case already
    // exist.
    return new InAppReviewUseCase(sharedPreferences, onboardingUseCase);
  }
}
