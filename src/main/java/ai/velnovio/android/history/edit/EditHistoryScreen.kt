/*
 * Shows the editing screen for one generated output. It collects the view model's screen state,
 * regenerated text, loading flag and options, and passes them to the top bar and the content. Copy
 * and share handlers come from the loaded item and are kept in state so the top bar can use them.
 * Deleting goes through a confirmation dialog, and the view model's deleted flow then calls
 * onBack.
 */
package ai.velnovio.android.history.edit

import ai.velnovio.android.history.edit.components.EditHistoryContent
import ai.velnovio.android.history.edit.components.EditHistoryScreenTopBar
import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.AlertDialogWithActions
import ai.velnovio.android.ui.components.ProgressBarAlertDialog
import ai.velnovio.android.ui.components.ScaffoldWithContentAndSnackbar
import ai.velnovio.android.ui.entities.ScreenState
import ai.velnovio.android.ui.ext.contentModifier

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
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun EditResponseScreen(onBack: () -> Unit, viewModel: EditResponseViewModel = viewModel()) {
    // Each default value is shown until the flow first emits, and collection pauses while the
    // lifecycle is below STARTED.
    val screenState by viewModel.historyScreenState.collectAsStateWithLifecycle(ScreenState.IsLoading)
    val newGeneratedText by viewModel.newGeneratedText.collectAsStateWithLifecycle("")
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle(false)
    val options by viewModel.options.collectAsStateWithLifecycle(emptyList())
    // Saveable, so an open delete dialog stays open across a configuration change.
    var shouldShowDeleteDialog by rememberSaveable { mutableStateOf(false) }
    val behavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Leave the screen once the output has been deleted
    LaunchedEffect(key1 = Unit) {
        // Collection starts each time the lifecycle reaches STARTED and is cancelled when it drops
        // below, so onBack is never called while the screen is stopped; the Unit key keeps one
        // effect for as long as this composable stays composed.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // onBack runs on every true emission, so a flow that emits true twice would
                // navigate back twice.
                viewModel.deleted.collectLatest { if (it) onBack() }
            }
        }
    }
    // The progress dialog stays up for as long as the view model reports isLoading as true.
    if (isLoading) {
        ProgressBarAlertDialog(R.string.generating_text_label)
    }
    if (shouldShowDeleteDialog) {
        // Dismissing only clears the local flag, while the positive action hands deletion to the
        // view model.
        AlertDialogWithActions(
            onDismiss = { shouldShowDeleteDialog = false },
            title = R.string.delete_output_title,
            message = R.string.delete_output_message,
            positiveButton = R.string.delete_output_label,
            negativeButton = R.string.cancel_delete_output_label,
            onPositivePressed = viewModel::onDeleteOutput,
        )
    }
    // Both actions start as no-ops, so the top bar's copy and share do nothing until the content
    // has been composed with a loaded item.
    var copyAction by remember { mutableStateOf<() -> Unit>({}) }
    var shareAction by remember { mutableStateOf<() -> Unit>({}) }
    // The content lambda casts screenState to Success, so it relies on the scaffold invoking
    // content only in that state; assigning copyAction and shareAction there recomposes the top
    // bar with the real handlers.
    ScaffoldWithContentAndSnackbar(
        topAppBarScrollBehavior = behavior,
        screenState = screenState,
        error = R.string.error_retrieving_data,
        snackbarHostState = snackbarHostState,
        coroutineScope = coroutineScope,
        topBar = {
            EditHistoryScreenTopBar(
                onBack = onBack,
                scrollBehavior = behavior,
                copyAction = copyAction,
                onShouldShowDeleteDialog = { shouldShowDeleteDialog = true },
                shareAction = shareAction,
            )
        },
        content = { paddingValues ->
            val modifier = Modifier.contentModifier()
            val value = (screenState as ScreenState.Success).value
            copyAction = value.onCopy
            shareAction = value.onShare
            EditHistoryContent(
                modifier = modifier,
                paddingValues = paddingValues,
                newGeneratedText = newGeneratedText,
                historyItemView = value,
                options = options,
                onRegenerate = viewModel::onRegenerate,
                onTextUpdated = viewModel::onTextUpdated,
            )
        },
    )
}
