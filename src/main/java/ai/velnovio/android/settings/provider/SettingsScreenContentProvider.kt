/*
 * Assembles the settings rows for the screen as one flat list. The subscription row is picked from
 * the subscription status at the moment of the call. Six action rows, two social rows and two
 * terms rows follow. Each row's action is a lambda that captures the application context, so
 * nothing opens and no version is read until the row's action is invoked.
 */
package ai.velnovio.android.settings.provider

import ai.velnovio.android.domain.usecases.AppVersionProvider
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase
import ai.velnovio.android.settings.R
import ai.velnovio.android.settings.entities.ParcelableColor
import ai.velnovio.android.settings.entities.Setting
import ai.velnovio.android.ui.ext.discord
import ai.velnovio.android.ui.ext.faq
import ai.velnovio.android.ui.ext.ig
import ai.velnovio.android.ui.ext.playStore
import ai.velnovio.android.ui.ext.playStoreRedeem
import ai.velnovio.android.ui.ext.sharePlayStoreUrl
import ai.velnovio.android.ui.ext.support
import ai.velnovio.android.ui.ext.termsPrivacy
import android.content.Context
import androidx.compose.ui.graphics.Color
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class SettingsScreenContentProvider @Inject constructor(
  @ApplicationContext
  private val context: Context,
  private val subscriptionUseCase: SubscriptionUseCase,
  private val appVersionProvider: AppVersionProvider,
) {

  /**
   * Builds a fresh list on every call, so the subscription entry reflects the state at the time of
   * the call. Call it again after a purchase to refresh the list. onLogout is the logout row's
   * action.
   */
  operator fun invoke(onLogout: () -> Unit): List<Setting> {
    // Queried once per invoke. For example, true gives the subscription_management text with
    // isPremium true, and false gives upgrade_to_plus with isPremium false. Both variants share
    // the same icon and background.
    val hasSubscription = subscriptionUseCase.hasSubscription()
    Timber.d("has subscription is $hasSubscription")
    val subscription = if (hasSubscription) {
        Setting.Subscription(
            textId = R.string.subscription_management,
            iconId = R.drawable.ic_subscription_management,
            backgroundColor = ParcelableColor(Color(0xFFFEB13D)),
            isPremium = true
        )
      } else {
      Setting.Subscription(
          textId = R.string.upgrade_to_plus,
          iconId = R.drawable.ic_subscription_management,
          backgroundColor = ParcelableColor(Color(0xFFFEB13D)),
          isPremium = false
      )
    }

    // These six rows keep this order in the result. The support row calls appVersionProvider only
    // when the row is tapped, not while the list is built. The logout row uses the caller's
    // onLogout lambda as its action, unwrapped.
    val secondary = listOf(
        Setting.SettingsAction(
            textId = R.string.share_app,
            iconId = R.drawable.ic_share,
            backgroundColor = ParcelableColor(Color(0xFF546CFA)),
            action = { context.sharePlayStoreUrl() }
        ),
        Setting.SettingsAction(
            textId = R.string.rate_us,
            iconId = R.drawable.ic_rate,
            backgroundColor = ParcelableColor(Color(0xFFF04A80)),
            action = { context.playStore() }
        ),
        Setting.SettingsAction(
            textId = R.string.faq,
            iconId = R.drawable.ic_faq,
            backgroundColor = ParcelableColor(Color(0xFF7876F3)),
            action = { context.faq() }
        ),
        Setting.SettingsAction(
            textId = R.string.support,
            iconId = R.drawable.ic_support,
            backgroundColor = ParcelableColor(Color(0xFF2ACABD)),
            action = { context.support(appVersionProvider()) }
        ),
        Setting.SettingsAction(
            textId = R.string.redeem,
            iconId = R.drawable.ic_redeem,
            backgroundColor = ParcelableColor(Color(0xFF4CAF50)),
            action = { context.playStoreRedeem() }
        ),
        Setting.SettingsAction(
            textId = R.string.logout_user,
            iconId = android.R.drawable.ic_lock_power_off,
            backgroundColor = ParcelableColor(Color(0xFFF0524A)),
            action = onLogout
        )
    )

    // Social rows are built without a background color, unlike the subscription and action rows.
    val social = listOf(
        Setting.SocialMediaAction(
            textId = R.string.instagram_app_title,
            iconId = R.drawable.ic_instagram,
            action = { context.ig() }
        ),
        Setting.SocialMediaAction(
            textId = R.string.discord_app_title,
            iconId = R.drawable.ic_discord,
            action = { context.discord() }
        )
    )

    // Each row passes its own fixed literal to termsPrivacy when its action runs.
    val terms = listOf(
        Setting.TermsPrivacy(
            textId = R.string.terms_label,
            action = { context.termsPrivacy("https://company.example/static/terms.html") }
        ),
        Setting.TermsPrivacy(
            textId = R.string.privacy_policy_label,
            action = { context.termsPrivacy("https://company.example/static/privacy.html") }
        )
    )

    // Groups are concatenated in a fixed order, so index 0 is the subscription row, indexes 1 to 6
    // are the action rows, 7 and 8 are the social rows, and 9 and 10 are the terms rows.
    return buildList {
      add(subscription)
      addAll(secondary)
      addAll(social)
      addAll(terms)
    }
  }
}
