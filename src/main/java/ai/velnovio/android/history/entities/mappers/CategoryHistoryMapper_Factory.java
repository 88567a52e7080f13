/*
 * Builds CategoryHistoryMapper objects, which take no dependencies.
 */
package ai.velnovio.android.history.entities.mappers;

import dagger.internal.Factory;

public final class CategoryHistoryMapper_Factory implements Factory<CategoryHistoryMapper> {
  @Override
  public CategoryHistoryMapper get() {
    // Returns a new mapper on each call, and only the factory itself is shared.
    return newInstance();
  }

  public static CategoryHistoryMapper_Factory create() {
    // Every call returns the one factory held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static CategoryHistoryMapper newInstance() {
    return new CategoryHistoryMapper();
  }

  private static final class InstanceHolder {
    private static final CategoryHistoryMapper_Factory INSTANCE = new CategoryHistoryMapper_Factory();
  }
}
