/*
 * Supplies SettingsScreenContentProvider objects to Dagger from three providers: Context,
 * SubscriptionUseCase and AppVersionProvider. create() wraps the providers in a factory. get()
 * resolves all three on each call and forwards them to newInstance, which calls the constructor
 * with the arguments in the same order.
 */
package ai.velnovio.android.settings.provider;

import ai.velnovio.android.domain.usecases.AppVersionProvider;
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsScreenContentProvider_Factory implements Factory<SettingsScreenContentProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  private final Provider<AppVersionProvider> appVersionProvider;

  public SettingsScreenContentProvider_Factory(Provider<Context> contextProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<AppVersionProvider> appVersionProvider) {
    // Only the providers are stored; their values are fetched later, in get().
    this.contextProvider = contextProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public SettingsScreenContentProvider get() {
    // A new SettingsScreenContentProvider is built on every call; this factory holds no instance
    // between calls.
    return newInstance(contextProvider.get(), subscriptionUseCaseProvider.get(), appVersionProvider.get());
  }

  public static SettingsScreenContentProvider_Factory create(Provider<Context> contextProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<AppVersionProvider> appVersionProvider) {
    return new SettingsScreenContentProvider_Factory(contextProvider, subscriptionUseCaseProvider, appVersionProvider);
  }

  public static SettingsScreenContentProvider newInstance(Context context,
      SubscriptionUseCase subscriptionUseCase, AppVersionProvider appVersionProvider) {
    return new SettingsScreenContentProvider(context, subscriptionUseCase, appVersionProvider);
  }
}
