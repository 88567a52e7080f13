/*
 * Shows a paged history of saved chat responses under a row of category filters, with a
 * confirmation dialog for deletes. The selected category and screen state flow in from
 * HistoryViewModel and are collected only while the screen is resumed. The history entries come
 * from a paging flow. The category list is read from the success value of the screen state. A
 * saveable id of the entry pending deletion decides whether the dialog is shown. Delete, edit and
 * category taps are routed back to the view model or to the caller's toEdit callback.
 */
package ai.velnovio.android.history.list

import ai.velnovio.android.history.entities.CategoryHistoryItem
import ai.velnovio.android.history.list.components.HistoryScreenTopAppBar
import ai.velnovio.android.history.list.components.HorizontalCategoriesGroup
import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.AlertDialogWithActions
import ai.velnovio.android.ui.components.ChatResponseCardViewItem
import ai.velnovio.android.ui.components.EmptyHistory
import ai.velnovio.android.ui.components.ScaffoldWithContentAndSnackbar
import ai.velnovio.android.ui.entities.ScreenState
import ai.velnovio.android.ui.ext.contentModifier
import ai.velnovio.android.ui.theme.spacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

/**
 * Entry point for the history list; onBack and toEdit are supplied by the caller's navigation, and
 * toEdit receives the id of the entry the user chose to edit.
 */
@Composable
fun HistoryScreen(
    model: HistoryViewModel = viewModel(),
    onBack: () -> Unit = {},
    toEdit: (Long) -> Unit = {},
) {
    // Because collection requires RESUMED, new values are not applied while the screen is only
    // started or paused.
    val selectedCategory by
        model.selectedCategory.collectAsStateWithLifecycle(
            lifecycleOwner = LocalLifecycleOwner.current,
            minActiveState = Lifecycle.State.RESUMED,
        )
    val screenState by
        model.screenState.collectAsStateWithLifecycle(
            lifecycleOwner = LocalLifecycleOwner.current,
            minActiveState = Lifecycle.State.RESUMED,
        )
    // Holds the id waiting for delete confirmation, or null when no dialog should show. Being
    // saveable, it survives configuration changes.
    var toDeleteOutput by rememberSaveable { mutableStateOf<Long?>(null) }

    // The same behavior object goes to both the scaffold and the top bar, so the bar hides and
    // reappears in step with list scrolling.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // Entries can be null at an index whose page has not loaded yet. Reading an index lets paging
    // decide to load more.
    val historyItems = model.pagedHistory.collectAsLazyPagingItems()

    // The dialog is composed only while an id is pending. Dismissing it clears the id, which
    // removes the dialog.
    toDeleteOutput?.let {
        AlertDialogWithActions(
            onDismiss = { toDeleteOutput = null },
            title = R.string.delete_output_title,
            message = R.string.delete_output_message,
            positiveButton = R.string.delete_output_label,
            negativeButton = R.string.cancel_delete_output_label,
            onPositivePressed = { model.onDeleteOutput(toDeleteOutput) },
        )
    }

    val contentModifier = Modifier.contentModifier()

    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    val listState = rememberLazyListState()

    // Keyed on Unit, this asks the model for a refresh once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { model.shouldForceRefresh() }

    ScaffoldWithContentAndSnackbar(
        snackbarHostState = snackbarHostState,
        coroutineScope = coroutineScope,
        topAppBarScrollBehavior = scrollBehavior,
        topBar = { HistoryScreenTopAppBar(onBack = onBack, behavior = scrollBehavior) },
        screenState = screenState,
        error = R.string.error_retrieving_data,
        content = { paddingValues ->
        val categories = (screenState as ScreenState.Success<List<CategoryHistoryItem>>).value

        LazyColumn(
            modifier = Modifier.padding(paddingValues = paddingValues),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            // The category row is the first list item, so it scrolls away together with the
            // entries.
            item {
                HorizontalCategoriesGroup(
                    modifier = contentModifier.padding(top = MaterialTheme.spacing.medium),
                    categories = categories,
                    selectedCategory = selectedCategory,
                    onCategorySelected = model::onCategorySelected,
                )
            }

            // With zero loaded entries, the empty-state view follows the category row and carries
            // the navigation bar padding.
            if (historyItems.itemCount == 0) {
                item { EmptyHistory(modifier = contentModifier.navigationBarsPadding()) }
            }

            // Each row is keyed by its entry id converted to Int. For example, id 42 gives key 42,
            // and an entry not yet loaded gives 0.
            items(
                count = historyItems.itemCount,
                key = { historyItems[it]?.id?.toInt() ?: 0 },
                itemContent = { index ->
                    val item = historyItems[index]
                    item?.run {
                        // Only the final row gets navigation bar padding. With 5 entries, index 4
                        // is padded and indices 0 to 3 are not.
                        val modifier =
                            if (index == historyItems.itemCount - 1)
                                contentModifier.navigationBarsPadding()
                            else contentModifier

                        // Delete only records the id to open the dialog; edit forwards the id to
                        // toEdit; copy and share use the entry's own handlers.
                        ChatResponseCardViewItem(
                            modifier = modifier,
                            onCopyClicked = this.onCopy,
                            onDeleteClicked = { toDeleteOutput = this.id },
                            onShareClicked = this.onShare,
                            onEditClicked = { toEdit(this.id) },
                            textOfResponse = this.title,
                            dateOfResponse = this.date,
                        )
                    }
                },
            )
        }
    })
}
