/*
 * Builds the categories screen: a scaffold holding a collapsing top bar, a pull-to-refresh
 * category list and a snackbar, all driven by the given screenState. Every user action is
 * forwarded to the caller through the lambdas, so the screen itself keeps only remembered scroll
 * and top-bar state. One scroll behaviour object is shared by the scaffold and the top bar so that
 * both follow the same nested scroll.
 */
package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.home.screens.categories.entities.CategoriesScreenState
import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.ScaffoldWithContentAndSnackbar
import ai.velnovio.android.ui.entities.ScreenState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Each callback defaults to a no-op, so callers and previews pass only the actions they handle; a
 * scrollState or coroutineScope left unsupplied is remembered at this call site.
 */
@Composable
fun CategoriesContent(
    modifier: Modifier = Modifier,
    screenState: ScreenState<CategoriesScreenState>,
    isRefreshing: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    onCategorySelected: (id: Long, name: String) -> Unit = { _, _ -> },
    onCategoryFavourited: (id: Long) -> Unit = {},
    onRefresh: () -> Unit = {},
    onAskVelnovio: () -> Unit = {},
    toSettings: () -> Unit = {},
    toHistory: () -> Unit = {},
    toSearch: () -> Unit = {},
    snackbarHostState: SnackbarHostState = SnackbarHostState(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onRetry: () -> Unit = {},
) {
    // Enter-always collapses the bar as the content scrolls down and brings it back on any upward
    // scroll; the remembered state keeps the bar offset across recompositions.
    val scrollBehaviour = TopAppBarDefaults.enterAlwaysScrollBehavior(
        state = rememberTopAppBarState()
    )
    // The top bar's actions are disabled while screenState is IsLoading, and the snackbar is given
    // an indefinite duration together with the error and retry strings and onRetry.
    ScaffoldWithContentAndSnackbar(
        topAppBarScrollBehavior = scrollBehaviour,
        topBar = {
            CategoriesTopBar(
                toSettings = toSettings,
                toHistory = toHistory,
                scrollBehavior = scrollBehaviour,
                isEnabled = screenState !is ScreenState.IsLoading
            )
        },
        snackbarHostState = snackbarHostState,
        coroutineScope = coroutineScope,
        content = { innerPadding ->
            CategoriesRefreshLayout(
                modifier = modifier,
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                paddingValues = innerPadding,
                scrollState = scrollState,
                onAskVelnovio = onAskVelnovio,
                onCategorySelected = onCategorySelected,
                screenState = screenState as ScreenState.Success<CategoriesScreenState>,
                toSearch = toSearch,
                onCategoryFavourited = onCategoryFavourited
            )
        },
        screenState = screenState,
        error = R.string.error_retrieving_data,
        retry = R.string.erorr_retrieving_data_retry,
        onSnackbarRetry = onRetry,
        snackbarDuration = SnackbarDuration.Indefinite
    )
}
