/*
 * Builds SplashViewModel instances for Dagger from four providers: the onboarding use case, the
 * logged-in check, the Firebase auth intent provider and the logout use case. get() draws one
 * value from each provider and hands them to newInstance, which forwards them unchanged to the
 * view model's constructor. create wraps a set of providers in a new factory. newInstance lets
 * code build the view model directly from values it already has.
 */
package ai.velnovio.android.start.splash;

import ai.velnovio.android.domain.usecases.auth.IsUserLoggedInUseCase;
import ai.velnovio.android.domain.usecases.auth.LogoutUseCase;
import ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase;
import ai.velnovio.android.start.splash.auth.FirebaseAuthIntentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<OnboardingUseCase> onboardingUseCaseProvider;

  private final Provider<IsUserLoggedInUseCase> isUserLoggedInProvider;

  private final Provider<FirebaseAuthIntentProvider> firebaseAuthIntentProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public SplashViewModel_Factory(Provider<OnboardingUseCase> onboardingUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInProvider,
      Provider<FirebaseAuthIntentProvider> firebaseAuthIntentProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.isUserLoggedInProvider = isUserLoggedInProvider;
    this.firebaseAuthIntentProvider = firebaseAuthIntentProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every provider is queried on each call, in constructor order, so each get() yields a
    // distinct SplashViewModel.
    return newInstance(onboardingUseCaseProvider.get(), isUserLoggedInProvider.get(), firebaseAuthIntentProvider.get(), logoutUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<OnboardingUseCase> onboardingUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInProvider,
      Provider<FirebaseAuthIntentProvider> firebaseAuthIntentProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider
  ) {
    return new SplashViewModel_Factory(onboardingUseCaseProvider, isUserLoggedInProvider, firebaseAuthIntentProvider, logoutUseCaseProvider);
  }

  public static SplashViewModel newInstance(OnboardingUseCase onboardingUseCase,
      IsUserLoggedInUseCase isUserLoggedIn,
      FirebaseAuthIntentProvider firebaseAuthIntentProvider,
      LogoutUseCase logoutUseCase
  ) {
    // The arguments follow the SplashViewModel constructor order. All four parameter types differ,
    // so a swapped argument fails to compile instead of silently mixing up dependencies.
    return new SplashViewModel(onboardingUseCase, isUserLoggedIn, firebaseAuthIntentProvider, logoutUseCase);
  }
}
