/*
 * Declares the suspending session contract: handling authentication, logging out and reading a
 * current user that may be null.
 */
package ai.velnovio.android.domain.repositories

import ai.velnovio.android.domain.entities.UserDTO

interface UserInformationRepository {
    suspend fun onUserAuthenticated()
    suspend fun logout()
    suspend fun getCurrentUser(): UserDTO?
}
