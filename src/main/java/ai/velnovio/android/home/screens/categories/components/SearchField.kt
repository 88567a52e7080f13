package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.home.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Emits the icon, gap and label with no layout of its own. The caller's layout decides placement,
 * so it must be wrapped in a Row for them to sit in one line.
 */
@Composable
internal fun SearchField() {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "search"
    )
    // Fixed 8dp gap, not a theme spacing token.
    Spacer(modifier = Modifier.size(8.dp))
    Text(
        text = stringResource(R.string.home_search_label),
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.bodyMedium
    )
}
