/*
 * Draws one bordered card that lays out a full-width SettingsRowItem for each entry in actions.
 */
package ai.velnovio.android.settings.components

import ai.velnovio.android.settings.entities.Setting
import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One card holding a [SettingsRowItem] per action, in list order.
 */
@Composable
fun SettingsActionsContainer(
    modifier: Modifier = Modifier,
    actions: List<Setting.SettingsAction>
) {
    CardView(
        modifier = modifier,
        border = cardBorderStroke(),
        content = {
            actions.forEach {
                // Each row gets a fresh Modifier instead of the container's modifier, which
                // applies only to the card. An empty list gives an empty card.
                SettingsRowItem(
                    modifier = Modifier.fillMaxWidth(),
                    action = it
                )
            }
        }
    )
}
