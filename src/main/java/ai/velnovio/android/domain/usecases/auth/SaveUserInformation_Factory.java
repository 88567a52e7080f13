/*
 * Feeds SaveUserInformation to Dagger. The factory keeps one UserInformationRepository provider,
 * and each get call resolves it and constructs a new SaveUserInformation through newInstance.
 */
package ai.velnovio.android.domain.usecases.auth;

import ai.velnovio.android.domain.repositories.UserInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveUserInformation_Factory implements Factory<SaveUserInformation> {
  /**
   * Whether successive get calls share one repository object depends on how this provider is
   * bound, since the factory itself caches nothing.
   */
  private final Provider<UserInformationRepository> userInformationRepositoryProvider;

  public SaveUserInformation_Factory(
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    this.userInformationRepositoryProvider = userInformationRepositoryProvider;
  }

  @Override
  public SaveUserInformation get() {
    return newInstance(userInformationRepositoryProvider.get());
  }

  public static SaveUserInformation_Factory create(
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    return new SaveUserInformation_Factory(userInformationRepositoryProvider);
  }

  public static SaveUserInformation newInstance(
      UserInformationRepository userInformationRepository) {
    return new SaveUserInformation(userInformationRepository);
  }
}
