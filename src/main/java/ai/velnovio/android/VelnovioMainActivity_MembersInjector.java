/*
 * Fills three fields of the main activity: in-app reviews, in-app updates and analytics. The
 * providers are stored at construction and read only when injectMembers runs. Each provider is
 * then resolved once, and its result goes to a static setter that assigns the field directly. The
 * static setters can also be called alone to set a single field.
 */
package ai.velnovio.android;

import ai.velnovio.android.playStore.review.InAppReviews;
import ai.velnovio.android.playStore.updates.InAppUpdates;
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VelnovioMainActivity_MembersInjector implements MembersInjector<VelnovioMainActivity> {
  /**
   * Held unresolved, so no InAppReviews is built until injectMembers runs.
   */
  private final Provider<InAppReviews> inAppReviewsProvider;

  private final Provider<InAppUpdates> inAppUpdatesProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  public VelnovioMainActivity_MembersInjector(Provider<InAppReviews> inAppReviewsProvider,
      Provider<InAppUpdates> inAppUpdatesProvider,
      Provider<AnalyticsWrapper> analyticsProvider) {
    this.inAppReviewsProvider = inAppReviewsProvider;
    this.inAppUpdatesProvider = inAppUpdatesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<VelnovioMainActivity> create(
      Provider<InAppReviews> inAppReviewsProvider, Provider<InAppUpdates> inAppUpdatesProvider,
      Provider<AnalyticsWrapper> analyticsProvider) {
    return new VelnovioMainActivity_MembersInjector(inAppReviewsProvider, inAppUpdatesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(VelnovioMainActivity instance) {
    // Fields are set in a fixed order: reviews, then updates, then analytics. If one get() throws,
    // the fields after it stay unset.
    injectInAppReviews(instance, inAppReviewsProvider.get());
    injectInAppUpdates(instance, inAppUpdatesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Direct assignment, so the field must be visible from this package.
   */
  public static void injectInAppReviews(VelnovioMainActivity instance, InAppReviews inAppReviews) {
    instance.inAppReviews = inAppReviews;
  }

  public static void injectInAppUpdates(VelnovioMainActivity instance, InAppUpdates inAppUpdates) {
    instance.inAppUpdates = inAppUpdates;
  }

  /**
   * The target field here is analytics, while on the application it is analyticsWrapper.
   */
  public static void injectAnalytics(VelnovioMainActivity instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }
}
