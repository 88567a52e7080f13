/*
 * Supplies InAppReviews to Dagger with the CoroutineDispatcher it needs; create wraps a dispatcher
 * provider in a new factory, and get resolves the dispatcher before each construction.
 */
package ai.velnovio.android.playStore.review;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InAppReviews_Factory implements Factory<InAppReviews> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public InAppReviews_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public InAppReviews get() {
    // The dispatcher is fetched here rather than in the constructor, so its binding is only
    // resolved when an InAppReviews is requested, not when the factory is created.
    return newInstance(coroutineDispatcherProvider.get());
  }

  public static InAppReviews_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new InAppReviews_Factory(coroutineDispatcherProvider);
  }

  public static InAppReviews newInstance(CoroutineDispatcher coroutineDispatcher) {
    return new InAppReviews(coroutineDispatcher);
  }
}
