/*
 * Supplies TemplatesViewMapper, which takes no dependencies, to Dagger; create always returns one
 * shared factory, while get and newInstance build a new mapper on each call.
 */
package ai.velnovio.android.home.screens.products.entities.mappers;

import dagger.internal.Factory;

public final class TemplatesViewMapper_Factory implements Factory<TemplatesViewMapper> {
  @Override
  public TemplatesViewMapper get() {
    return newInstance();
  }

  public static TemplatesViewMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TemplatesViewMapper newInstance() {
    return new TemplatesViewMapper();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is created lazily and only
   * once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final TemplatesViewMapper_Factory INSTANCE = new TemplatesViewMapper_Factory();
  }
}
