/*
 * Builds ParserFactory objects for Dagger from two ResponseParser providers. Each get() resolves
 * both parsers and passes them to newInstance, which calls the constructor, so every call returns
 * a new ParserFactory. The providers are asked again on every call rather than cached here.
 */
package ai.velnovio.android.common;

import ai.velnovio.android.domain.repositories.ResponseParser;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParserFactory_Factory implements Factory<ParserFactory> {
  private final Provider<ResponseParser> parserV3Provider;

  private final Provider<ResponseParser> parserV4Provider;

  public ParserFactory_Factory(Provider<ResponseParser> parserV3Provider,
      Provider<ResponseParser> parserV4Provider) {
    this.parserV3Provider = parserV3Provider;
    this.parserV4Provider = parserV4Provider;
  }

  @Override
  public ParserFactory get() {
    // Argument order carries the meaning here: both parameters have the same ResponseParser type,
    // so swapping them would still compile but would put the V4 parser into the V3 slot.
    return newInstance(parserV3Provider.get(), parserV4Provider.get());
  }

  public static ParserFactory_Factory create(Provider<ResponseParser> parserV3Provider,
      Provider<ResponseParser> parserV4Provider) {
    return new ParserFactory_Factory(parserV3Provider, parserV4Provider);
  }

  public static ParserFactory newInstance(ResponseParser parserV3, ResponseParser parserV4) {
    return new ParserFactory(parserV3, parserV4);
  }
}
