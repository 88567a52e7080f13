/*
 * Hilt module in the singleton component that supplies Firebase Auth, a configured Firestore
 * instance and the users collection. Dagger feeds the Firestore provider's result into the
 * collection provider.
 */
package ai.velnovio.android.data.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED
import com.google.firebase.firestore.ktx.firestoreSettings
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.Locale

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    @Provides
    fun providesFirebaseAuth(): FirebaseAuth {
        // Pins the auth language to English, so text Firebase sends for auth follows it and not
        // the device locale.
        return FirebaseAuth.getInstance().apply { setLanguageCode(Locale.ENGLISH.language) }
    }

    @Provides
    fun providesFirestore(): FirebaseFirestore {
        return FirebaseFirestore.getInstance().apply {
            // Turns on offline persistence with no cap on the local cache, and keeps TLS on for
            // traffic to the backend.
            firestoreSettings = firestoreSettings {
                isPersistenceEnabled = true
                cacheSizeBytes = CACHE_SIZE_UNLIMITED
                isSslEnabled = true
            }
        }
    }

    @Provides
    @UsersCollection
    fun providesUsersCollection(firebaseFirestore: FirebaseFirestore): CollectionReference {
        // Tagged @UsersCollection so it can be injected apart from any other CollectionReference
        // binding.
        return firebaseFirestore.collection("users")
    }
}
