/*
 * Injectable use case that logs out by delegating straight to the repository, adding no logic of
 * its own.
 */
package ai.velnovio.android.domain.usecases.auth

import ai.velnovio.android.domain.repositories.UserInformationRepository

import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val userInformationRepository: UserInformationRepository
) {
    suspend operator fun invoke() {
        userInformationRepository.logout()
    }
}
