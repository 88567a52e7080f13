/*
 * Creates a CategoriesViewMapper from a Context, fetching the Context from the stored provider
 * afresh on each get() call. create wires in the provider, and newInstance builds the mapper from
 * a Context the caller already holds.
 */
package ai.velnovio.android.home.screens.categories.entities.mappers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesViewMapper_Factory implements Factory<CategoriesViewMapper> {
  private final Provider<Context> contextProvider;

  public CategoriesViewMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoriesViewMapper get() {
    return newInstance(contextProvider.get());
  }

  public static CategoriesViewMapper_Factory create(Provider<Context> contextProvider) {
    return new CategoriesViewMapper_Factory(contextProvider);
  }

  public static CategoriesViewMapper newInstance(Context context) {
    return new CategoriesViewMapper(context);
  }
}
