/*
 * Wraps the Material 3 search bar so the caller owns the query text while the expanded state stays
 * local. Typing goes out through onSearchChanged, and submitting only hides the keyboard.
 * Collapsing the bar or tapping the back arrow calls onBack, and the clear icon sends an empty
 * string back through the query callback.
 */
package ai.velnovio.android.home.screens.search.components

import ai.velnovio.android.home.R
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource

/**
 * query is read on each recomposition to pick the icons, so the caller must pass back each value
 * from onSearchChanged for the icons to switch.
 */
@Suppress("LongParameterList")
@Composable
fun SearchBarComponent(
    modifier: Modifier = Modifier,
    query: String,
    onSearchChanged: (String) -> Unit = {},
    @StringRes
    placeholderText: Int = R.string.home_search_label,
    onBack: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // Starts expanded and is kept by rememberSaveable, so a configuration change does not collapse
    // the bar.
    var active by rememberSaveable { mutableStateOf(true) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val colors = SearchBarDefaults.colors(
        containerColor = MaterialTheme.colorScheme.background
    )

    SearchBar(
        modifier = modifier,
        query = query,
        onQueryChange = onSearchChanged,
        onSearch = { keyboardController?.hide() },
        active = active,
        onActiveChange = {
            active = it
            if (!active) {
                // Every collapse the search bar reports goes to onBack, so the caller decides
                // where to navigate.
                onBack()
            }
        },
        placeholder = { Text(stringResource(placeholderText)) },
        leadingIcon = {
            if (query.isEmpty()) {
                // With an empty query the leading icon has no click handler, so back is only
                // reachable by collapsing the bar.
                Icon(Icons.Default.Search, contentDescription = null)
            } else {
                Icon(Icons.Default.ArrowBack, null, Modifier.clickable(onClick = { onBack() }))
            }
        },
        trailingIcon = {
            AnimatedVisibility(visible = query.isNotEmpty()) {
                // Clearing changes no local state, so the icon hides only after the caller passes
                // back the empty query.
                Icon(Icons.Default.Close, null, Modifier.clickable(onClick = { onSearchChanged("") }))
            }
        },
        colors = colors,
        content = content
    )
}
