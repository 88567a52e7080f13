/*
 * Drives the splash screen through one state flow that starts as Loading. Shortly after creation
 * it picks onboarding, home or sign-in from the onboarding and login checks. The sign-in intent is
 * exposed inside ShouldAuth. The screen passes the sign-in result back to onResult, which settles
 * on Authenticated, UserCancelled or Error, and retry requests a fresh intent.
 */
package ai.velnovio.android.start.splash

import ai.velnovio.android.domain.usecases.auth.IsUserLoggedInUseCase
import ai.velnovio.android.domain.usecases.auth.LogoutUseCase
import ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase
import ai.velnovio.android.start.splash.auth.FirebaseAuthIntentProvider
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val onboardingUseCase: OnboardingUseCase,
    private val isUserLoggedIn: IsUserLoggedInUseCase,
    private val firebaseAuthIntentProvider: FirebaseAuthIntentProvider,
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    /**
     * Starts as Loading so observers have a value before the init check finishes.
     */
    private val _state = MutableStateFlow<SplashState>(SplashState.Loading)

    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Holds Loading for SHORT_DELAY, 500 ms, before choosing the first real state.
            delay(SHORT_DELAY)
            _state.update { handleOnboardingState() }
        }
    }

    fun retry() {
        viewModelScope.launch {
            // Replaces any state, including Error or UserCancelled, with a newly built sign-in
            // intent.
            _state.update { SplashState.ShouldAuth(firebaseAuthIntentProvider()) }
        }
    }

    private suspend fun handleOnboardingState(): SplashState {
        val onboarded = onboardingUseCase.isOnboardingCompleted()
        // An onboarded user who is signed out signs in before going home.
        return if (!onboarded) SplashState.Onboarding
        else if (isUserLoggedIn()) SplashState.Home
        else SplashState.ShouldAuth(firebaseAuthIntentProvider())
    }

    fun onResult(result: FirebaseAuthUIAuthenticationResult?) {
        viewModelScope.launch {
            try {
                if (result?.resultCode == Activity.RESULT_OK) {
                    // An OK result code still needs the login check to pass; otherwise the state
                    // becomes Error.
                    val loginState = if (isUserLoggedIn()) SplashState.Authenticated else SplashState.Error
                    _state.update { loginState }
                } else {
                    handleBadAuthResult(result)
                }
            } catch (e: Exception) {
                Timber.e(e)
                _state.update { SplashState.Error }
            }
        }
    }

    private suspend fun handleBadAuthResult(result: FirebaseAuthUIAuthenticationResult?) {
        // Signs out on every non-OK result before setting the state.
        logoutUseCase()
        val idpResponse = result?.idpResponse
        // A null result, or one without an identity provider response, counts as cancelled.
        if (idpResponse == null) {
            _state.update { SplashState.UserCancelled }
            Timber.d("user cancelled the action")
        } else {
            idpResponse.error?.errorCode?.let { Timber.e("error with error code: $it") }
            _state.update { SplashState.Error }
        }
    }

    companion object {
        private const val SHORT_DELAY = 500L
    }
}
