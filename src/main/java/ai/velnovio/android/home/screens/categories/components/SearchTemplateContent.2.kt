package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SearchTemplateContent(
    modifier: Modifier = Modifier,
    onNavToSearch: () -> Unit = {},
) {
    // Vertical padding is chained after the caller's modifier, so it adds to any weight or size
    // passed in. The whole card, not just the text, triggers onNavToSearch.
    CardView(
        modifier = modifier.padding(vertical = MaterialTheme.spacing.large),
        content = {
            Text(
                text = "Search for plans, things, or people. Try “SEARCHTEXT”",
            )
        },
        onClick = onNavToSearch,
        border = cardBorderStroke(),
    )
}
