/*
 * Links the signed-in Firebase Auth user to a Firestore users collection. It maps the current Auth
 * user to a UserDTO, signs out, and makes sure a document keyed by the user's uid exists. Every
 * call runs on the injected IO dispatcher. Call onUserAuthenticated after sign-in, since it does
 * nothing while no user is signed in.
 */
package ai.velnovio.android.data.repositories

import ai.velnovio.android.data.di.DispatchersIO
import ai.velnovio.android.data.di.UsersCollection
import ai.velnovio.android.domain.entities.UserDTO
import ai.velnovio.android.domain.repositories.UserInformationRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import javax.inject.Inject

class UserInformationRepositoryImpl @Inject constructor(
  private val firebaseInstance: FirebaseAuth,
  @DispatchersIO private val coroutineDispatcher: CoroutineDispatcher,
  @UsersCollection private val usersCollection: CollectionReference,
) : UserInformationRepository {

  override suspend fun getCurrentUser(): UserDTO? =
    withContext(coroutineDispatcher) {
      // With no signed-in user this yields null rather than throwing.
      firebaseInstance.currentUser?.run {
        UserDTO(
          email = email,
          id = uid,
          name = displayName,
        )
      }
    }

  override suspend fun logout() {
    withContext(coroutineDispatcher) {
      firebaseInstance.signOut()
    }
  }

  override suspend fun onUserAuthenticated() {
    withContext(coroutineDispatcher) {
      // No current user ends the call without touching Firestore.
      val currentUser = firebaseInstance.currentUser ?: return@withContext
      val uid = currentUser.uid ?: return@withContext
      val userDocument = usersCollection.document(uid)

      // The listeners only log; await rethrows a failed read, so errors still reach the caller.
      val userSnapshot = userDocument.get()
        .addOnCompleteListener {
          Timber.d("user information retrieved")
        }.addOnFailureListener {
          Timber.e(it)
        }.await()

      // An existing document is left as is, so later Auth profile changes are not copied into it.
      if (userSnapshot.exists()) return@withContext

      val userToCreate =
        mapOf(
          "userId" to uid,
          "email" to currentUser.email,
          "name" to currentUser.displayName,
        )
      // set writes the whole map, storing null for a missing email or display name.
      userDocument.set(userToCreate)
        .addOnCompleteListener {
          Timber.d("user created")
        }
        .addOnFailureListener {
          Timber.e(it)
        }
        .await()
    }
  }
}
