/*
 * Names the onboarding screen states as parcelable singletons, so a step can be written into a
 * SavedStateHandle and restored later.
 */
package ai.velnovio.android.start.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface OnboardingStep : Parcelable {
    @Parcelize
    object Step1 : OnboardingStep

    @Parcelize
    object Step2 : OnboardingStep

    @Parcelize
    object Step3 : OnboardingStep

    @Parcelize
    object Completed : OnboardingStep

    @Parcelize
    object CloseApp : OnboardingStep
}
