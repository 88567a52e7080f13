/*
 * Two composable overloads draw a top bar holding a settings button and a history button, and each
 * forwards clicks straight to caller lambdas with no state of its own. The public overload
 * delegates to TopAppBarCenter, with settings on the navigation side and history in actions, and
 * takes a scroll behavior. The internal overload builds a Material3 TopAppBar directly, with
 * history on the left, preferences on the right, and both buttons always enabled.
 */
package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.ui.components.TopAppBarCenter
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The default scroll behavior is created from state remembered in this composition, so callers
 * that omit it get their own state. Because isEnabled defaults to false, both buttons render
 * disabled and ignore taps unless the caller passes true.
 */
@Composable
fun CategoriesTopBar(
    toSettings: () -> Unit,
    toHistory: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        rememberTopAppBarState()
    ),
    isEnabled: Boolean = false,
) {
    TopAppBarCenter(
        navigationIcon = {
            IconButton(onClick = toSettings, enabled = isEnabled) {
                Icon(imageVector = Icons.Outlined.Settings, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = toHistory, enabled = isEnabled) {
                Icon(imageVector = Icons.Outlined.History, contentDescription = null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * TopAppBar and topAppBarColors are experimental Material3 APIs, so this opt-in is needed for
 * them to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CategoriesTopBar(
  onPrefsIconClick: () -> Unit,
  onHistoryIconClick: () -> Unit
) {
  // The zero-size Spacer fills the required title slot without drawing anything. The transparent
  // container lets whatever is behind the bar show through.
  TopAppBar(
    colors =
      TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent
      ),
    title = { Spacer(modifier = Modifier.size(0.dp)) },
    navigationIcon = {
      IconButton(
        onClick = onHistoryIconClick,
      ) {
        // Tinting with onBackground keeps the icon readable against the background that the
        // transparent bar exposes.
        Icon(
          imageVector = Icons.Outlined.AccessTime,
          contentDescription = "history",
          tint = MaterialTheme.colorScheme.onBackground
        )
      }
    },
    actions = {
      IconButton(onClick = onPrefsIconClick) {
        Icon(
          imageVector = Icons.Outlined.Tune,
          contentDescription = "settings",
          tint = MaterialTheme.colorScheme.onBackground
        )
      }
    },
    modifier = Modifier
      .padding(horizontal = 8.dp)
  )
}
