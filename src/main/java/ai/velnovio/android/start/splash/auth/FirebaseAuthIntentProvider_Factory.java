/*
 * Supplies FirebaseAuthIntentProvider objects through one shared factory that needs no
 * dependencies, while get() still builds a new provider on every call.
 */
package ai.velnovio.android.start.splash.auth;

import dagger.internal.Factory;

public final class FirebaseAuthIntentProvider_Factory implements Factory<FirebaseAuthIntentProvider> {

  private static final class InstanceHolder {
    /**
     * The holder class is initialized the first time create() reads this field, so the single
     * factory is built once, at that moment.
     */
    private static final FirebaseAuthIntentProvider_Factory INSTANCE = new FirebaseAuthIntentProvider_Factory();
  }

  @Override
  public FirebaseAuthIntentProvider get() {
    return newInstance();
  }

  public static FirebaseAuthIntentProvider_Factory create() {
    return FirebaseAuthIntentProvider_Factory.InstanceHolder.INSTANCE;
  }

  public static FirebaseAuthIntentProvider newInstance() {
    return new FirebaseAuthIntentProvider();
  }
}
