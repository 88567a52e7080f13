package ai.velnovio.android.home.screens.ask.entities;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the Context and builds a new AskVelnovioPageTitle. Nothing is cached, so
 * instances are never shared across calls.
 */
public final class AskVelnovioPageTitle_Factory implements Factory<AskVelnovioPageTitle> {
  private final Provider<Context> contextProvider;

  public AskVelnovioPageTitle_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AskVelnovioPageTitle get() {
    return newInstance(contextProvider.get());
  }

  public static AskVelnovioPageTitle_Factory create(Provider<Context> contextProvider) {
    return new AskVelnovioPageTitle_Factory(contextProvider);
  }

  public static AskVelnovioPageTitle newInstance(Context context) {
    return new AskVelnovioPageTitle(context);
  }
}
