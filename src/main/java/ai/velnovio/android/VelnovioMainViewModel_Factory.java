/*
 * Builds VelnovioMainViewModel from an in-app-review use case and a subscription use case. create
 * only stores the two providers. Every get() resolves both afresh and passes them to newInstance,
 * so each call returns a new view model.
 */
package ai.velnovio.android;

import ai.velnovio.android.domain.usecases.review.InAppReviewUseCase;
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VelnovioMainViewModel_Factory implements Factory<VelnovioMainViewModel> {
  private final Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  public VelnovioMainViewModel_Factory(Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider) {
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
  }

  @Override
  public VelnovioMainViewModel get() {
    // Arguments are passed review first and subscription second, which matches the constructor
    // order.
    return newInstance(inAppReviewUseCaseProvider.get(), subscriptionUseCaseProvider.get());
  }

  /**
   * Keeps the providers without resolving them, so no use case is built until get().
   */
  public static VelnovioMainViewModel_Factory create(
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider) {
    return new VelnovioMainViewModel_Factory(inAppReviewUseCaseProvider, subscriptionUseCaseProvider);
  }

  /**
   * Builds the view model directly, for callers that already hold both use cases.
   */
  public static VelnovioMainViewModel newInstance(InAppReviewUseCase inAppReviewUseCase,
      SubscriptionUseCase subscriptionUseCase) {
    return new VelnovioMainViewModel(inAppReviewUseCase, subscriptionUseCase);
  }
}
