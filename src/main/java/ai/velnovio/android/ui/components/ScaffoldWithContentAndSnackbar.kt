/*
 * Wraps a Material 3 Scaffold so that a ScreenState decides what the body shows. While loading it
 * shows a full-screen loading view. On error it shows an error snackbar. It shows the caller's
 * content only on success. The error branch gets the same SnackbarHostState that the snackbar host
 * slot renders, and that slot's action calls onSnackbarRetry. The top app bar scroll behavior is
 * wired into the scaffold, so scrolling in the content moves the bar.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.entities.ScreenState
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.CoroutineScope

/**
 * A [Scaffold] that takes care of showing loading and error states from the `screenState` parameter.
 */
@Composable
fun ScaffoldWithContentAndSnackbar(
    modifier: Modifier = Modifier,
    topAppBarScrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState()),
    topBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    contentWindowInsets: WindowInsets = WindowInsets.statusBars,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    content: @Composable (PaddingValues) -> Unit,
    screenState: ScreenState<*>,
    @StringRes error: Int = R.string.error_retrieving_data,
    @StringRes retry: Int? = null,
    onSnackbarRetry: () -> Unit = { },
    snackbarDuration: SnackbarDuration = SnackbarDuration.Short
) {
    // The modifier gets the scroll behavior's nested-scroll connection. Without it, the default
    // enterAlways behavior would never hide or reveal the top bar as the content scrolls.
    Scaffold(
        modifier = modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = topBar,
        snackbarHost = {
            SnackbarWithAction(
                snackbarHostState = snackbarHostState,
                onRetry = onSnackbarRetry
            )
        },
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets
    ) { padding ->
        when (screenState) {
            is ScreenState.IsLoading -> {
                // The scaffold's padding is not passed here, so the loading view lays itself out
                // over the whole body.
                ContentLoadingFullScreen()
                // Returning from the slot lambda skips the Success check below, so a loading state
                // can never also draw content.
                return@Scaffold
            }

            is ScreenState.Error -> {
                // This runs on each recomposition while the state is Error, always with the same
                // host state and scope. The error and retry values are string resource ids, and a
                // null retry is passed through unchanged.
                SnackbarError(
                    coroutineScope = coroutineScope,
                    snackbarHostState = snackbarHostState,
                    errorMessage = error,
                    retryLabel = retry,
                    snackbarDuration = snackbarDuration
                )
            }

            else -> {}
        }
        // Only Success draws content. Error leaves the body empty behind the snackbar, and any
        // other ScreenState subtype draws nothing, because the else branch above also does
        // nothing.
        if (screenState is ScreenState.Success) {
            // The padding covers the top bar and contentWindowInsets, which are the status bars by
            // default. The content must apply it to avoid drawing under them.
            content(padding)
        }
    }
}
