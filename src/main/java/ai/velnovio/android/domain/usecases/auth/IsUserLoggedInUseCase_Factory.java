/*
 * Supplies IsUserLoggedInUseCase instances to Dagger. create wraps a UserInformationRepository
 * provider, and get resolves that provider and hands the repository to newInstance, which calls
 * the constructor.
 */
package ai.velnovio.android.domain.usecases.auth;

import ai.velnovio.android.domain.repositories.UserInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsUserLoggedInUseCase_Factory implements Factory<IsUserLoggedInUseCase> {
  private final Provider<UserInformationRepository> userInformationRepositoryProvider;

  public IsUserLoggedInUseCase_Factory(
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    this.userInformationRepositoryProvider = userInformationRepositoryProvider;
  }

  @Override
  public IsUserLoggedInUseCase get() {
    // The repository is fetched when get is called rather than when the factory is built, so a
    // null provider only fails here with a NullPointerException, and each call yields a new use
    // case.
    return newInstance(userInformationRepositoryProvider.get());
  }

  public static IsUserLoggedInUseCase_Factory create(
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    return new IsUserLoggedInUseCase_Factory(userInformationRepositoryProvider);
  }

  public static IsUserLoggedInUseCase newInstance(
      UserInformationRepository userInformationRepository) {
    return new IsUserLoggedInUseCase(userInformationRepository);
  }
}
