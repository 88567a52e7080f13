/*
 * Lists the splash flow's possible screens and outcomes, with ShouldAuth carrying the sign-in
 * intent to launch.
 */
package ai.velnovio.android.start.splash

import android.content.Intent

sealed class SplashState {
    object Onboarding : SplashState()
    data class ShouldAuth(val intent: Intent) : SplashState()
    object Loading : SplashState()
    object Home : SplashState()
    object Authenticated : SplashState()
    object UserCancelled : SplashState()
    object Error : SplashState()
}
