/*
 * Builds a bordered, clickable card that looks like a search bar, with a search icon and a label
 * inside. A tap anywhere on the card runs onNavToSearch. The inner row and the outer card share
 * one name; the overload without a receiver wraps the ColumnScope one.
 */
package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.home.R
import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * This is an extension on ColumnScope, so it can only be called where a ColumnScope receiver is
 * available. The body never uses that receiver.
 */
@Composable
fun ColumnScope.SearchTemplateContent() {
    // Top alignment lines up the icon and the label at their upper edges rather than centering
    // them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.large,
                vertical = MaterialTheme.spacing.xLarge
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "search"
        )
        // The gap comes from the theme's small spacing, so it follows the theme.
        Spacer(modifier = Modifier.size(MaterialTheme.spacing.small))
        Text(
            text = stringResource(R.string.home_search_label),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * onNavToSearch defaults to an empty lambda, so the card still responds to taps but does nothing
 * unless a caller supplies one.
 */
@Composable
fun SearchTemplateContent(
    modifier: Modifier = Modifier,
    onNavToSearch: () -> Unit = {},
) {
    // The vertical padding is chained after the caller's modifier, so it is added on top of
    // whatever the caller passes in.
    CardView(
        modifier = modifier.padding(vertical = MaterialTheme.spacing.large),
        content = {
            SearchTemplateContent()
        },
        onClick = onNavToSearch,
        border = cardBorderStroke(),
    )
}
