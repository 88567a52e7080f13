/*
 * Supplies SettingsViewModel objects to Dagger. The factory made by create() keeps three
 * providers. Each get() asks every provider for its current value and passes the three results, in
 * constructor order, to newInstance, which calls the SettingsViewModel constructor. newInstance
 * can also be called directly with ready objects, which skips the providers.
 */
package ai.velnovio.android.settings;

import ai.velnovio.android.domain.usecases.AppVersionProvider;
import ai.velnovio.android.domain.usecases.auth.LogoutUseCase;
import ai.velnovio.android.settings.provider.SettingsScreenContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsScreenContentProvider> settingsScreenContentProvider;

  private final Provider<AppVersionProvider> appVersionProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Only the providers are stored here, so no dependency is resolved until get() runs.
   */
  public SettingsViewModel_Factory(
      Provider<SettingsScreenContentProvider> settingsScreenContentProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.settingsScreenContentProvider = settingsScreenContentProvider;
    this.appVersionProvider = appVersionProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are read in constructor-parameter order: screen content, app version, then logout
    // use case. No result is kept between calls.
    return newInstance(settingsScreenContentProvider.get(), appVersionProvider.get(), logoutUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SettingsScreenContentProvider> settingsScreenContentProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SettingsViewModel_Factory(settingsScreenContentProvider, appVersionProvider, logoutUseCaseProvider);
  }

  public static SettingsViewModel newInstance(
      SettingsScreenContentProvider settingsScreenContentProvider,
      AppVersionProvider appVersionProvider, LogoutUseCase logoutUseCase) {
    return new SettingsViewModel(settingsScreenContentProvider, appVersionProvider, logoutUseCase);
  }
}
