/*
 * Invoking this only calls the repository's onUserAuthenticated; any saving of user data happens
 * there, not here.
 */
package ai.velnovio.android.domain.usecases.auth

import ai.velnovio.android.domain.repositories.UserInformationRepository

import javax.inject.Inject

class SaveUserInformation @Inject constructor(
    private val userInformationRepository: UserInformationRepository
) {
    suspend operator fun invoke() {
        userInformationRepository.onUserAuthenticated()
    }
}
