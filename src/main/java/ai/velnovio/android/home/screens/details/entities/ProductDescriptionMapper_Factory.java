/*
 * Supplies ProductDescriptionMapper, which takes no dependencies. create returns one shared
 * factory held in InstanceHolder, initialised when that class is first used, while get and
 * newInstance build a new mapper on each call.
 */
package ai.velnovio.android.home.screens.details.entities;

import dagger.internal.Factory;

public final class ProductDescriptionMapper_Factory implements Factory<ProductDescriptionMapper> {
  @Override
  public ProductDescriptionMapper get() {
    return newInstance();
  }

  public static ProductDescriptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDescriptionMapper newInstance() {
    return new ProductDescriptionMapper();
  }

  private static final class InstanceHolder {
    private static final ProductDescriptionMapper_Factory INSTANCE = new ProductDescriptionMapper_Factory();
  }
}
