/*
 * Renders a centred footer column with the version name on top, then one bold text button for each
 * terms/privacy entry, in list order.
 */
package ai.velnovio.android.settings.components

import ai.velnovio.android.settings.entities.Setting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun InfoText(
    modifier: Modifier = Modifier,
    versionName: String,
    actions: List<Setting.TermsPrivacy>
) {
    // fillMaxWidth is added on top of the caller's modifier so that CenterHorizontally centres the
    // children across the full width, not within the column's own width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = versionName,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // An empty list leaves only the version text. Each button runs its entry's own action, and
        // its label is resolved from the entry's string resource id.
        actions.forEach {
            TextButton(
                onClick = it.action,
                content = {
                    Text(
                        text = stringResource(it.title),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            )
        }
    }
}
