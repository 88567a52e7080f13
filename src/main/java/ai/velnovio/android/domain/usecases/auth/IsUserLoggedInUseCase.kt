/*
 * Reports the user as logged in exactly when the repository returns a current user, so any
 * non-null UserDTO counts.
 */
package ai.velnovio.android.domain.usecases.auth

import ai.velnovio.android.domain.repositories.UserInformationRepository

import javax.inject.Inject

class IsUserLoggedInUseCase @Inject constructor(
    private val userInformationRepository: UserInformationRepository,
) {
    suspend operator fun invoke(): Boolean {
        return userInformationRepository.getCurrentUser() != null
    }
}
