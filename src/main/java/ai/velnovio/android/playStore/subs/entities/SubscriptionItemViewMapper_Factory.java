/*
 * Supplies SubscriptionItemViewMapper, which has no dependencies; create returns one shared
 * factory, while get and newInstance construct a new mapper on every call.
 */
package ai.velnovio.android.playStore.subs.entities;

import dagger.internal.Factory;

public final class SubscriptionItemViewMapper_Factory implements Factory<SubscriptionItemViewMapper> {
  @Override
  public SubscriptionItemViewMapper get() {
    return newInstance();
  }

  public static SubscriptionItemViewMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionItemViewMapper newInstance() {
    return new SubscriptionItemViewMapper();
  }

  /**
   * The JVM initializes this holder on first use, so the shared factory is built lazily and once,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SubscriptionItemViewMapper_Factory INSTANCE = new SubscriptionItemViewMapper_Factory();
  }
}
