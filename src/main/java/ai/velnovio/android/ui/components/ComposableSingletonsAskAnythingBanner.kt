/*
 * Defines banner content as a lambda with a ColumnScope receiver, so it can only be invoked where
 * a ColumnScope is available, such as inside a Column. It lays out one full-width row with a label
 * at the start and a forward arrow at the end.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The padding uses the theme's xxLarge spacing on every side, and SpaceBetween pushes the label
 * and the icon to opposite edges of the row.
 */
@Suppress("ktlint:standard:function-naming")
val askBannerContent: @Composable ColumnScope.() -> Unit =
    {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.xxLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The label is read from a string resource during composition and is coloured with the
            // theme's secondary colour.
            Text(
                text = stringResource(R.string.button_ask_label),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.secondary,
            )

            // Icons.Default resolves to the filled icon set, which matches the filled ArrowForward
            // import.
            Icon(
                imageVector = Icons.Default.ArrowForward,
                contentDescription = "microphone",
            )
        }
    }
