/*
 * Exposes FirebaseModule's FirebaseAuth as a Dagger Factory. It needs no fields because it reaches
 * the module through the static FirebaseModule.INSTANCE.
 */
package ai.velnovio.android.data.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvidesFirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return providesFirebaseAuth();
  }

  public static FirebaseModule_ProvidesFirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth providesFirebaseAuth() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null FirebaseAuth.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesFirebaseAuth());
  }

  // The JVM initializes this holder only when create() first reads it, which builds the single
  // stateless factory lazily and only once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final FirebaseModule_ProvidesFirebaseAuthFactory INSTANCE = new FirebaseModule_ProvidesFirebaseAuthFactory();
  }
}
