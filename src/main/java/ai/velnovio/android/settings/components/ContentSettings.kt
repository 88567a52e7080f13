/*
 * Lays out the settings screen body as a run of sections: the subscription row, the settings
 * actions, an uppercased follow-us title, the social media links and the version/terms footer,
 * with fixed spacers between them. It emits no container of its own, so the caller's layout
 * decides how the sections stack, and the same modifier is given to every section.
 */
package ai.velnovio.android.settings.components

import ai.velnovio.android.settings.R
import ai.velnovio.android.settings.entities.Setting
import ai.velnovio.android.ui.ext.toSubscriptionManagement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp

@Composable
fun ContentSettings(
    modifier: Modifier = Modifier,
    toUpgrade: () -> (Unit),
    subscribeActions: Setting.Subscription,
    secondaryActions: List<Setting.SettingsAction>,
    socialActions: List<Setting.SocialMediaAction>,
    termsActions: List<Setting.TermsPrivacy>,
    appVersion: String,
) {
    val context = LocalContext.current
    // The row reports whether the user is subscribed: subscribers go to subscription management
    // through the context extension, and everyone else goes to the toUpgrade callback.
    SubscriptionRowItem(
        modifier,
        subscribeActions,
    ) { isSubscribed ->
        if (isSubscribed) context.toSubscriptionManagement()
        else toUpgrade()
    }
    Spacer(Modifier.size(20.dp))
    SettingsActionsContainer(
        modifier,
        secondaryActions
    )
    Spacer(Modifier.size(20.dp))
    // The title is uppercased with the current locale, so casing follows the device language.
    Text(
        text = stringResource(R.string.follow_us_online_title).toUpperCase(Locale.current),
        modifier = modifier,
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.bodyMedium
    )
    Spacer(Modifier.size(8.dp))
    SocialMediaContent(
        modifier,
        socialActions
    )
    Spacer(Modifier.size(16.dp))

    InfoText(modifier, appVersion, termsActions)
}
