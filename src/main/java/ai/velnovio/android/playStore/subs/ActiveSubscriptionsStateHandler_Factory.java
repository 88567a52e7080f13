/*
 * Provides ActiveSubscriptionsStateHandler, which takes no constructor arguments. One lazily
 * created factory from InstanceHolder is returned by every create call, while each get builds a
 * new handler.
 */
package ai.velnovio.android.playStore.subs;

import dagger.internal.Factory;

public final class ActiveSubscriptionsStateHandler_Factory implements Factory<ActiveSubscriptionsStateHandler> {
  @Override
  public ActiveSubscriptionsStateHandler get() {
    return newInstance();
  }

  public static ActiveSubscriptionsStateHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveSubscriptionsStateHandler newInstance() {
    return new ActiveSubscriptionsStateHandler();
  }

  private static final class InstanceHolder {
    private static final ActiveSubscriptionsStateHandler_Factory INSTANCE = new ActiveSubscriptionsStateHandler_Factory();
  }
}
