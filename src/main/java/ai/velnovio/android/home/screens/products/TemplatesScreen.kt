/*
 * Shows a scrollable list of templates fed by the view model's screen-state and refresh flows,
 * inside a scaffold with a collapsing top bar, a scroll-to-top button and a retry snackbar. One
 * lazy list state is shared by the list, the button's visibility and its scroll action. Taps on a
 * template log an analytics event before navigating.
 */
package ai.velnovio.android.home.screens.products

import ai.velnovio.android.home.screens.products.components.TemplatesListContent
import ai.velnovio.android.home.screens.products.components.TemplatesTopAppBar
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import ai.velnovio.android.tools.analytics.common.EventLog
import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.ScaffoldWithContentAndSnackbar
import ai.velnovio.android.ui.components.UpFab
import ai.velnovio.android.ui.entities.ScreenState
import ai.velnovio.android.ui.ext.contentModifier
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because the top app bar scroll behavior and its remembered state are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplatesScreen(
    model: TemplatesViewModel = viewModel(),
    toDetails: (Long) -> Unit = {},
    onBack: () -> Unit = {},
    onNavToPro: () -> Unit = {},
    analyticsWrapper: AnalyticsWrapper,
) {
    // Until the flow emits, the scaffold receives IsLoading. Collection pauses while the lifecycle
    // is below started.
    val homeState by model.screenState.collectAsStateWithLifecycle(initialValue = ScreenState.IsLoading)
    // Drives the list's refreshing indicator and starts as false.
    val isRefreshing by model.shouldForceRefresh.collectAsStateWithLifecycle(initialValue = false)
    // Remembered so the same host survives recomposition, since the scaffold shows its indefinite
    // retry snackbar through it.
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope is tied to this composition, so a scroll animation started by the button is
    // cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // Starts empty and is filled in by the list content through onPageTitleReceived, which
    // recomposes the top bar with the title.
    var pageTitle by remember { mutableStateOf("") }
    val contentModifier = Modifier
        .fillMaxWidth()
        .contentModifier()
    // A single state object, so the button's visibility check and its scroll back to item 0 both
    // act on the list the user sees.
    val listState = rememberLazyListState()
    // The "scroll to top" button appears once the list is scrolled past the first few items
    val fabVisibility by remember { derivedStateOf { listState.firstVisibleItemIndex >= 3 } }
    // With enterAlways, the bar hides while scrolling down and comes back on any upward scroll.
    // The same object goes to the scaffold and the bar.
    val topBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // The details callback logs ClickTemplate with the id, title and free flag, then forwards only
    // the id. The list refresh and the snackbar retry both call model.onRefresh.
    ScaffoldWithContentAndSnackbar(
        topAppBarScrollBehavior = topBarScrollBehavior,
        topBar = {
            TemplatesTopAppBar(onBack, pageTitle, topBarScrollBehavior)
        },
        floatingActionButton = { UpFab(modifier = Modifier.padding(end = MaterialTheme.spacing.large, bottom = MaterialTheme.spacing.large), fabVisibility = fabVisibility, onClickAction = { coroutineScope.launch { listState.animateScrollToItem(0) } }) },
        floatingActionButtonPosition = FabPosition.Center,
        snackbarHostState = snackbarHostState,
        content = { innerPadding ->
            TemplatesListContent(
                modifier = contentModifier,
                state = homeState as ScreenState.Success<TemplatesScreenState>,
                onPageTitleReceived = { pageTitle = it },
                isRefreshing = isRefreshing,
                paddingValues = innerPadding,
                toDetails = { id, title, isFree ->
                    val event = EventLog.ClickTemplate(
                        label = title,
                        mapOf(
                            "templateId" to id,
                            "templateName" to title,
                            "isFree" to isFree
                        )
                    )
                    analyticsWrapper.logEvent(event)
                    toDetails(id)
                },
                onNavToPro = onNavToPro,
                onRefresh = model::onRefresh,
                onFavourited = model::onFavourited,
                listState = listState
            )
        },
        screenState = homeState,
        error = R.string.error_retrieving_data,
        retry = R.string.erorr_retrieving_data_retry,
        onSnackbarRetry = model::onRefresh,
        snackbarDuration = SnackbarDuration.Indefinite,
    )
}
