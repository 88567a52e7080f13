/*
 * Supplies MessageItemMapper built from a Context. The factory keeps a Context provider, and
 * create() returns a new factory on each call.
 */
package ai.velnovio.android.home.screens.ask.entities.mappers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageItemMapper_Factory implements Factory<MessageItemMapper> {
  private final Provider<Context> contextProvider;

  public MessageItemMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageItemMapper get() {
    // The Context is resolved on each call rather than at construction, and each call builds a
    // separate mapper.
    return newInstance(contextProvider.get());
  }

  public static MessageItemMapper_Factory create(Provider<Context> contextProvider) {
    return new MessageItemMapper_Factory(contextProvider);
  }

  public static MessageItemMapper newInstance(Context context) {
    return new MessageItemMapper(context);
  }
}
