/*
 * Renders a row holding an output-count dropdown and a generate button, both 48dp tall. If the
 * template is Pro and the user has no subscription, both controls send the user to the Pro screen
 * instead. The count comes from the caller, which hears of changes through onOutPutsNumberChanged.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.home.R
import ai.velnovio.android.ui.components.ButtonWithDropdown
import ai.velnovio.android.ui.components.RoundedPrimaryButton
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowWithGenerateButtons(
    modifier: Modifier = Modifier,
    numOutputs: Int,
    onOutPutsNumberChanged: (Int) -> Unit = {},
    onGenerateClicked: () -> Unit = {},
    isGenerateEnabled: Boolean,
    isPro: Boolean,
    onNavigateToPro: () -> Unit = {},
    hasSubscription: Boolean,
) {
    // A Pro template used without a subscription sends the user to the Pro screen instead.
    val isBasicUserActionWithProTemplate = isPro && !hasSubscription
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The lock icon appears only in the Pro-without-subscription case; otherwise the button
        // has no icon.
        val generateIcon = if (isBasicUserActionWithProTemplate) {
            Icons.Default.Lock
        } else {
            null
        }

        // Both buttons share this height. The generate button adds weight(1f) so it fills the row
        // width left after the dropdown and the spacer.
        val buttonModifier = Modifier.height(48.dp)

        ButtonWithDropdown(
            numOutputs,
            {
                if (isBasicUserActionWithProTemplate) {
                    // In the gated case, any choice reports 1 rather than the picked value.
                    // Picking 4 reports 1, then opens the Pro screen.
                    onOutPutsNumberChanged(1)
                    onNavigateToPro()
                } else {
                    onOutPutsNumberChanged(it)
                }
            },
            modifier = buttonModifier,
        )
        Spacer(Modifier.size(8.dp))
        RoundedPrimaryButton(
            text = R.string.generate_text_label,
            shape = MaterialTheme.shapes.large,
            icon = generateIcon,
            isEnabled = isGenerateEnabled,
            modifier = buttonModifier.weight(1f),
            onClick = {
                if (isBasicUserActionWithProTemplate) {
                    // isGenerateEnabled still applies, so a disabled button does not navigate
                    // either.
                    onNavigateToPro()
                } else {
                    onGenerateClicked()
                }
            },
        )
    }
}
