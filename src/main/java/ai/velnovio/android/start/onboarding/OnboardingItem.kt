/*
 * Lists the fixed feature entries shown during onboarding, each a singleton carrying a title
 * string resource, an optional subtitle string resource and a drawable icon resource. The first
 * five objects pass a subtitle; the remaining six pass only title and icon, so their subtitle
 * stays null and anything rendering them must handle that.
 */
package ai.velnovio.android.start.onboarding

import ai.velnovio.android.start.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Being sealed, every subtype is one of the objects below, so a when over an item can be
 * exhaustive; icon comes after the defaulted subtitle, so entries without a subtitle must use
 * named arguments.
 */
sealed class OnboardingItem(
    @StringRes val title: Int,
    @StringRes val subtitle: Int? = null,
    @DrawableRes val icon: Int
) {
    object WriteProfessionalLevel : OnboardingItem(
        title = R.string.onboarding_professional_writing_title,
        subtitle = R.string.onboarding_professional_writing_subtitle,
        icon = R.drawable.ic_write_professional
    )

    object CreateLanguages : OnboardingItem(
        title = R.string.onboarding_create_languages_title,
        subtitle = R.string.onboarding_create_languages_subtitle,
        icon = R.drawable.ic_create_multiple_languages
    )

    object Ideas : OnboardingItem(
        title = R.string.onboarding_generate_ideas_title,
        subtitle = R.string.onboarding_generate_ideas_subtitle,
        icon = R.drawable.ic_generate_ideas
    )

    object IncreaseOutput : OnboardingItem(
        title = R.string.onboarding_increase_output_title,
        subtitle = R.string.onboarding_increase_output_subtitle,
        icon = R.drawable.ic_increase_output
    )

    object Content : OnboardingItem(
        title = R.string.onboarding_content_converts_title,
        subtitle = R.string.onboarding_content_converts_subtitle,
        icon = R.drawable.ic_content_converts
    )

    /**
     * From here on subtitle is omitted and takes its default of null.
     */
    object VideoScripts : OnboardingItem(
        title = R.string.onboarding_video_title,
        icon = R.drawable.ic_video_scripts
    )

    object BlogPost : OnboardingItem(
        title = R.string.onboarding_blog_post_title,
        icon = R.drawable.ic_blog
    )

    object Marketing : OnboardingItem(
        title = R.string.onboarding_marketing_title,
        icon = R.drawable.ic_marketing
    )

    object Seo : OnboardingItem(
        title = R.string.onboarding_seo_title,
        icon = R.drawable.ic_seo
    )

    object Ads : OnboardingItem(
        title = R.string.onboarding_social_media_ads_title,
        icon = R.drawable.ic_social_media_ads
    )

    object Fun : OnboardingItem(
        title = R.string.onboarding_fun_title,
        icon = R.drawable.ic_fun
    )
}
