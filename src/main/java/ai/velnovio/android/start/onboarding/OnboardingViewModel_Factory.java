/*
 * Builds OnboardingViewModel instances for Dagger. The constructor keeps two providers, and get()
 * pulls one SavedStateHandle and one OnboardingUseCase from them and passes both to newInstance,
 * which calls the view model's constructor. The static create and newInstance methods let callers
 * build the factory, or the view model, without an existing factory instance.
 */
package ai.velnovio.android.start.onboarding;

import ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<OnboardingUseCase> onboardingUseCaseProvider;

  public OnboardingViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Both providers are asked again on every call, so each get() returns a new view model, with
    // the handle passed first as the constructor expects.
    return newInstance(stateHandleProvider.get(), onboardingUseCaseProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider) {
    return new OnboardingViewModel_Factory(stateHandleProvider, onboardingUseCaseProvider);
  }

  public static OnboardingViewModel newInstance(SavedStateHandle stateHandle,
      OnboardingUseCase onboardingUseCase) {
    return new OnboardingViewModel(stateHandle, onboardingUseCase);
  }
}
