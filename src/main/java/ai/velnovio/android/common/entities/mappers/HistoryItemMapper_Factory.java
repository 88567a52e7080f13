/*
 * Builds HistoryItemMapper objects for Dagger. Each get() reads a Context from the held provider
 * and constructs a fresh mapper around it. The static newInstance lets code that already holds a
 * Context build a mapper without a provider.
 */
package ai.velnovio.android.common.entities.mappers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryItemMapper_Factory implements Factory<HistoryItemMapper> {
  private final Provider<Context> contextProvider;

  public HistoryItemMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoryItemMapper get() {
    return newInstance(contextProvider.get());
  }

  public static HistoryItemMapper_Factory create(Provider<Context> contextProvider) {
    return new HistoryItemMapper_Factory(contextProvider);
  }

  public static HistoryItemMapper newInstance(Context context) {
    return new HistoryItemMapper(context);
  }
}
