/*
 * Maps an onboarding step to the fixed, ordered list of items for that step.
 */
package ai.velnovio.android.start.onboarding.providers

import ai.velnovio.android.start.onboarding.OnboardingItem
import ai.velnovio.android.start.onboarding.OnboardingStep

/**
 * Holds the items that one onboarding step lists. Only Step1 and Step2 list items; every other
 * step has no provider.
 */
class OnboardingItemProvider private constructor(private val items: List<OnboardingItem>) {

    fun provideStepItems(): List<OnboardingItem> = items

    companion object {
        /**
         * invoke lets callers write OnboardingItemProvider(step) as if constructing one; since the
         * constructor is private this is the only way in. It returns null for any step but Step1
         * and Step2, so callers must handle null, and it builds a fresh list on every call with
         * the items in the order written here.
         */
        operator fun invoke(step: OnboardingStep): OnboardingItemProvider? = when (step) {
            OnboardingStep.Step1 -> OnboardingItemProvider(
                listOf(
                    OnboardingItem.WriteProfessionalLevel,
                    OnboardingItem.CreateLanguages,
                    OnboardingItem.Ideas,
                    OnboardingItem.IncreaseOutput,
                    OnboardingItem.Content,
                )
            )

            OnboardingStep.Step2 -> OnboardingItemProvider(
                listOf(
                    OnboardingItem.VideoScripts,
                    OnboardingItem.BlogPost,
                    OnboardingItem.Marketing,
                    OnboardingItem.Seo,
                    OnboardingItem.Ads,
                    OnboardingItem.Fun,
                )
            )

            else -> null
        }
    }
}
