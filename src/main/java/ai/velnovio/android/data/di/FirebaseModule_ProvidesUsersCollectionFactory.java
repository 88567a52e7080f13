/*
 * Supplies the users CollectionReference to the dependency graph. It takes a FirebaseFirestore
 * from its provider and passes it to FirebaseModule.INSTANCE.providesUsersCollection. get()
 * delegates to the static method, which can also be called directly with a Firestore instance, and
 * create() is the static way to build the factory.
 */
package ai.velnovio.android.data.di;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvidesUsersCollectionFactory implements Factory<CollectionReference> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public FirebaseModule_ProvidesUsersCollectionFactory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
  }

  @Override
  public CollectionReference get() {
    // A Firestore is pulled from the provider on every get() and nothing is cached here, so each
    // call asks the module again.
    return providesUsersCollection(firebaseFirestoreProvider.get());
  }

  public static FirebaseModule_ProvidesUsersCollectionFactory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    return new FirebaseModule_ProvidesUsersCollectionFactory(firebaseFirestoreProvider);
  }

  // The collection is taken from the given Firestore; a null result fails with
  // NullPointerException here rather than reaching the consumer.
  public static CollectionReference providesUsersCollection(FirebaseFirestore firebaseFirestore) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesUsersCollection(firebaseFirestore));
  }
}
