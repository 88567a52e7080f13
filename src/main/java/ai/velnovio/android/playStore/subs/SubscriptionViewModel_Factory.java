/*
 * Assembles SubscriptionViewModel for Dagger from five providers covering billing, item mapping,
 * subscription state, the subscription use case and analytics. Providers are stored when the
 * factory is built and only resolved inside get, which forwards the results in a fixed order to
 * newInstance and then to the view model constructor.
 */
package ai.velnovio.android.playStore.subs;

import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase;
import ai.velnovio.android.playStore.subs.entities.SubscriptionItemViewMapper;
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  /**
   * Source of the SubscriptionBillingClientWrapper passed as the first constructor argument,
   * despite the shorter parameter name used in newInstance.
   */
  private final Provider<SubscriptionBillingClientWrapper> billingClientProvider;

  private final Provider<SubscriptionItemViewMapper> subscriptionItemViewMapperProvider;

  private final Provider<ActiveSubscriptionsStateHandler> activeSubscriptionsStateHandlerProvider;

  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a dependency that fails to build
   * surfaces when get is called, not when the factory is created.
   */
  public SubscriptionViewModel_Factory(
      Provider<SubscriptionBillingClientWrapper> billingClientProvider,
      Provider<SubscriptionItemViewMapper> subscriptionItemViewMapperProvider,
      Provider<ActiveSubscriptionsStateHandler> activeSubscriptionsStateHandlerProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.billingClientProvider = billingClientProvider;
    this.subscriptionItemViewMapperProvider = subscriptionItemViewMapperProvider;
    this.activeSubscriptionsStateHandlerProvider = activeSubscriptionsStateHandlerProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Each provider is read once per call in parameter order, so the view model receives fresh or
    // scoped instances exactly as each binding defines them.
    return newInstance(billingClientProvider.get(), subscriptionItemViewMapperProvider.get(), activeSubscriptionsStateHandlerProvider.get(), subscriptionUseCaseProvider.get(), analyticsWrapperProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionBillingClientWrapper> billingClientProvider,
      Provider<SubscriptionItemViewMapper> subscriptionItemViewMapperProvider,
      Provider<ActiveSubscriptionsStateHandler> activeSubscriptionsStateHandlerProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    // Equivalent to the public constructor; both just keep the five providers for later resolution
    // in get.
    return new SubscriptionViewModel_Factory(billingClientProvider, subscriptionItemViewMapperProvider, activeSubscriptionsStateHandlerProvider, subscriptionUseCaseProvider, analyticsWrapperProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static SubscriptionViewModel newInstance(
      SubscriptionBillingClientWrapper billingClient,
      SubscriptionItemViewMapper subscriptionItemViewMapper,
      ActiveSubscriptionsStateHandler activeSubscriptionsStateHandler,
      SubscriptionUseCase subscriptionUseCase, AnalyticsWrapper analyticsWrapper) {
    return new SubscriptionViewModel(billingClient, subscriptionItemViewMapper, activeSubscriptionsStateHandler, subscriptionUseCase, analyticsWrapper);
  }
}
