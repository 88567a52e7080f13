/*
 * Builds ChatResponseParserV3 for Dagger from a Moshi instance. The Moshi provider is read on each
 * get(), and every call returns a new parser.
 */
package ai.velnovio.android.data.sources.remote.entities.parser;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatResponseParserV3_Factory implements Factory<ChatResponseParserV3> {
  private final Provider<Moshi> moshiProvider;

  public ChatResponseParserV3_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ChatResponseParserV3 get() {
    return newInstance(moshiProvider.get());
  }

  public static ChatResponseParserV3_Factory create(Provider<Moshi> moshiProvider) {
    return new ChatResponseParserV3_Factory(moshiProvider);
  }

  /**
   * Builds from a Moshi instance the caller already holds, without the provider.
   */
  public static ChatResponseParserV3 newInstance(Moshi moshi) {
    return new ChatResponseParserV3(moshi);
  }
}
