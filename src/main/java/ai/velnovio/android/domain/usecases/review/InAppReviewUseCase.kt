/*
 * Keeps one flag in SharedPreferences which, together with the onboarding state, decides whether
 * an in-app review is offered.
 */
package ai.velnovio.android.domain.usecases.review

import ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase
import android.content.SharedPreferences
import javax.inject.Inject

private const val REVIEW_DONE = "review_done"

class InAppReviewUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val onboardingUseCase: OnboardingUseCase
) {
    /**
     * The review is offered once onboarding is completed, until it is marked done.
     */
    fun shouldShowReview(): Boolean =
        onboardingUseCase.isOnboardingCompleted() && !sharedPreferences.getBoolean(REVIEW_DONE, false)

    /**
     * The flag is written with apply, so it is saved asynchronously, yet shouldShowReview reads
     * the new value from memory at once.
     */
    fun setReviewDone() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(REVIEW_DONE, true)
        editor.apply()
    }
}
