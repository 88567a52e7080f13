/*
 * Creates AndroidTTS objects for Dagger from a Context provider; each get reads the provider and
 * builds a new instance through newInstance, which also serves callers that already hold a
 * Context.
 */
package ai.velnovio.android.home.screens.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidTTS_Factory implements Factory<AndroidTTS> {
  private final Provider<Context> contextProvider;

  public AndroidTTS_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidTTS get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidTTS_Factory create(Provider<Context> contextProvider) {
    return new AndroidTTS_Factory(contextProvider);
  }

  public static AndroidTTS newInstance(Context context) {
    return new AndroidTTS(context);
  }
}
