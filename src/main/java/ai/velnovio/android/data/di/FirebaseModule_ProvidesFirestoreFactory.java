/*
 * Exposes FirebaseModule's FirebaseFirestore as a Dagger Factory. It has no state of its own:
 * get() and the static providesFirestore both go through FirebaseModule.INSTANCE.
 */
package ai.velnovio.android.data.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvidesFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return providesFirestore();
  }

  public static FirebaseModule_ProvidesFirestoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore providesFirestore() {
    // A null return from the module becomes a NullPointerException here instead of a null
    // Firestore reaching injected code.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesFirestore());
  }

  // Lazy holder: the shared instance is built on the first create() call, and class initialization
  // guarantees that happens once.
  private static final class InstanceHolder {
    private static final FirebaseModule_ProvidesFirestoreFactory INSTANCE = new FirebaseModule_ProvidesFirestoreFactory();
  }
}
