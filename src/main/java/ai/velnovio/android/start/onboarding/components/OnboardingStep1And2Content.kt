/*
 * Renders onboarding items as a top-to-bottom stack of lines, one OnboardingLine per item, in the
 * order of stepItems.
 */
package ai.velnovio.android.start.onboarding.components

import ai.velnovio.android.start.onboarding.OnboardingItem
import ai.velnovio.android.ui.components.OnboardingLine
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OnboardingStep1And2Content(
    modifier: Modifier = Modifier,
    stepItems: List<OnboardingItem> = listOf()
) {
    // With maxItemsInEachRow = 1, every child starts a new row, so this FlowRow acts as a vertical
    // list. An empty stepItems, which is the default, renders nothing.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = 1
    ) {
        stepItems.forEach {
            // Each line fills the row width and gets 10.dp above and below, so adjacent items end
            // up 20.dp apart.
            OnboardingLine(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                title = it.title,
                subtitle = it.subtitle,
                icon = it.icon
            )
        }
    }
}
