/*
 * Builds ChatResponseHandler objects for Dagger. Each get() asks the held provider for a
 * ParserFactory and passes it to newInstance, which calls the constructor, so every call returns a
 * new handler. The static create() and newInstance() let wiring code build the factory or the
 * handler directly.
 */
package ai.velnovio.android.common;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatResponseHandler_Factory implements Factory<ChatResponseHandler> {
  private final Provider<ParserFactory> parserFactoryProvider;

  public ChatResponseHandler_Factory(Provider<ParserFactory> parserFactoryProvider) {
    this.parserFactoryProvider = parserFactoryProvider;
  }

  @Override
  public ChatResponseHandler get() {
    return newInstance(parserFactoryProvider.get());
  }

  public static ChatResponseHandler_Factory create(Provider<ParserFactory> parserFactoryProvider) {
    return new ChatResponseHandler_Factory(parserFactoryProvider);
  }

  public static ChatResponseHandler newInstance(ParserFactory parserFactory) {
    return new ChatResponseHandler(parserFactory);
  }
}
