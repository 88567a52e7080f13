/*
 * Creates LogoutUseCase objects for Dagger by resolving the stored UserInformationRepository
 * provider on each get and passing the result to the constructor through newInstance.
 */
package ai.velnovio.android.domain.usecases.auth;

import ai.velnovio.android.domain.repositories.UserInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<UserInformationRepository> userInformationRepositoryProvider;

  public LogoutUseCase_Factory(Provider<UserInformationRepository> userInformationRepositoryProvider) {
    this.userInformationRepositoryProvider = userInformationRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(userInformationRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    return new LogoutUseCase_Factory(userInformationRepositoryProvider);
  }

  /**
   * newInstance lets callers that already hold a repository build the use case directly, with no
   * provider involved; get routes through it, so both paths construct the use case the same way.
   */
  public static LogoutUseCase newInstance(UserInformationRepository userInformationRepository) {
    return new LogoutUseCase(userInformationRepository);
  }
}
