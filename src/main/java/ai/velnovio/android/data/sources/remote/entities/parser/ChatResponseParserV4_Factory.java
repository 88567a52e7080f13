/*
 * Builds ChatResponseParserV4 for Dagger from a Moshi instance. The Moshi provider is read on each
 * get(), and every call returns a new parser.
 */
package ai.velnovio.android.data.sources.remote.entities.parser;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatResponseParserV4_Factory implements Factory<ChatResponseParserV4> {
  private final Provider<Moshi> moshiProvider;

  public ChatResponseParserV4_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ChatResponseParserV4 get() {
    return newInstance(moshiProvider.get());
  }

  public static ChatResponseParserV4_Factory create(Provider<Moshi> moshiProvider) {
    return new ChatResponseParserV4_Factory(moshiProvider);
  }

  /**
   * Builds from a Moshi instance the caller already holds, without the provider.
   */
  public static ChatResponseParserV4 newInstance(Moshi moshi) {
    return new ChatResponseParserV4(moshi);
  }
}
