/*
 * Supplies OnboardingUseCase to Dagger from a provider of Android SharedPreferences; get resolves
 * the preferences and passes them to newInstance, which constructs the use case.
 */
package ai.velnovio.android.domain.usecases.onboarding;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingUseCase_Factory implements Factory<OnboardingUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OnboardingUseCase_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnboardingUseCase get() {
    // Every call creates a separate use case object, and each receives whatever SharedPreferences
    // instance the provider returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static OnboardingUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OnboardingUseCase_Factory(sharedPreferencesProvider);
  }

  public static OnboardingUseCase newInstance(SharedPreferences sharedPreferences) {
    return new OnboardingUseCase(sharedPreferences);
  }
}
