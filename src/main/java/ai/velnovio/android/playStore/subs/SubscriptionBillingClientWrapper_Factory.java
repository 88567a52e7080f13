/*
 * Builds SubscriptionBillingClientWrapper from a Context supplied by a Dagger provider; create
 * stores the provider in a new factory, get resolves the Context on each call and newInstance
 * performs the constructor call.
 */
package ai.velnovio.android.playStore.subs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionBillingClientWrapper_Factory implements Factory<SubscriptionBillingClientWrapper> {
  private final Provider<Context> contextProvider;

  public SubscriptionBillingClientWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionBillingClientWrapper get() {
    // Each call yields a new wrapper, so sharing one billing client among consumers depends on how
    // this binding is scoped.
    return newInstance(contextProvider.get());
  }

  public static SubscriptionBillingClientWrapper_Factory create(
      Provider<Context> contextProvider) {
    return new SubscriptionBillingClientWrapper_Factory(contextProvider);
  }

  public static SubscriptionBillingClientWrapper newInstance(Context context) {
    return new SubscriptionBillingClientWrapper(context);
  }
}
