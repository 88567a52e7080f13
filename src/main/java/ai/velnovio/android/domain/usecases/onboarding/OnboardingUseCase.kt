/*
 * Keeps one onboarding-completed flag in SharedPreferences; it reads false until
 * setOnboardingCompleted stores true.
 */
package ai.velnovio.android.domain.usecases.onboarding

import android.content.SharedPreferences
import javax.inject.Inject

private const val ONBOARDING_COMPLETED = "onboarding_completed"

class OnboardingUseCase @Inject constructor(private val sharedPreferences: SharedPreferences) {
    fun isOnboardingCompleted(): Boolean =
        sharedPreferences.getBoolean(ONBOARDING_COMPLETED, false)

    fun setOnboardingCompleted() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(ONBOARDING_COMPLETED, true)
        // apply writes to disk asynchronously, but reads through the same SharedPreferences see
        // true at once.
        editor.apply()
    }
}
