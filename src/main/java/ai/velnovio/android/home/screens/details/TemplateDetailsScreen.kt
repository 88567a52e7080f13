/*
 * Renders the details screen for a template, turning the view model's flows into Compose state and
 * passing them to a scaffold with a top bar, snackbar host, stop-generation button and the main
 * content. User actions go back to the view model as method references, or out through the
 * navigation lambdas. The only local state is the id of the output awaiting delete confirmation
 * and the snackbar host. Prompt errors are shown as snackbars launched in the composition's
 * coroutine scope.
 */
package ai.velnovio.android.home.screens.details

import ai.velnovio.android.home.screens.details.components.TemplateDetailsScreenContent
import ai.velnovio.android.home.screens.details.components.TemplateDetailsTopAppbar
import ai.velnovio.android.ui.R as CommonR
import ai.velnovio.android.ui.components.AlertDialogWithActions
import ai.velnovio.android.ui.components.ProgressBarAlertDialog
import ai.velnovio.android.ui.components.ScaffoldWithContentAndSnackbar
import ai.velnovio.android.ui.components.StopGeneratingFAB
import ai.velnovio.android.ui.entities.ScreenState
import ai.velnovio.android.ui.ext.KeepScreenOn
import ai.velnovio.android.ui.ext.contentModifier
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.launch

/**
 * Navigation callbacks default to no-ops, and the model defaults to the ViewModel from the current
 * ViewModelStoreOwner, so the screen can be composed without wiring.
 */
@Composable
fun ProductDescriptionScreen(
    onUpNavigate: () -> Unit = {},
    onUpgrade: () -> Unit = {},
    toEdit: (Long) -> Unit = {},
    model: TemplateDetailsViewModel = viewModel(),
) {
    // Each flow is collected with lifecycle awareness. The screen renders these initial values
    // until the first emission: loading state, one output, disabled button and no response.
    val screenState by model.screenState.collectAsStateWithLifecycle(ScreenState.IsLoading)
    val numOutputs by model.numberOfOutputs.collectAsStateWithLifecycle(1)
    // The same scroll behavior goes to both the scaffold and the top bar, so both react to one
    // content scroll.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val isButtonEnabled by model.isButtonEnabled.collectAsStateWithLifecycle(false)
    val latestResponse by model.latestResponse.collectAsStateWithLifecycle(null)
    val isLoading by model.isLoading.collectAsStateWithLifecycle(false)
    val responsesInSession by model.responsesInSession.collectAsStateWithLifecycle(emptyList())
    val isGenerating by model.isGenerating.collectAsStateWithLifecycle(false)
    // History is paged and consumed lazily by the content's list instead of being loaded as one
    // list.
    val history = model.pagedHistory.collectAsLazyPagingItems()

    // rememberSaveable keeps the pending output id across configuration changes, so an open delete
    // confirmation survives rotation.
    var toDeleteOutput: Long? by rememberSaveable { mutableStateOf(null) }

    // Remembered so one host outlives recompositions and is shared by the scaffold and the prompt
    // error callback.
    val snackbarState = remember { SnackbarHostState() }

    // The progress dialog is in composition only while isLoading is true.
    if (isLoading) {
        ProgressBarAlertDialog(textId = CommonR.string.generating_text_label)
    }

    // The dialog opens when the content reports an id through toDeleteOutput. Dismissing it clears
    // the id, and confirming passes the id to onDeleteOutput.
    if (toDeleteOutput != null) {
        AlertDialogWithActions(
            onDismiss = { toDeleteOutput = null },
            title = CommonR.string.delete_output_title,
            message = CommonR.string.delete_output_message,
            positiveButton = CommonR.string.delete_output_label,
            negativeButton = CommonR.string.cancel_delete_output_label,
            onPositivePressed = { model.onDeleteOutput(toDeleteOutput) },
        )
    }

    // This scope is cancelled when the screen leaves composition, and with it any snackbar still
    // running.
    val coroutineScope = rememberCoroutineScope()

    // The content lambda reads hasSubscription and the template from the Success value of
    // screenState.
    ScaffoldWithContentAndSnackbar(
        topAppBarScrollBehavior = scrollBehavior,
        topBar = {
            TemplateDetailsTopAppbar(
                onUpNavigate = onUpNavigate,
                scrollBehavior = scrollBehavior
            )
        },
        floatingActionButton = {
            if (isGenerating) {
                // The button is shown only while generating, and navigationBarsPadding lifts it
                // above the system navigation bar.
                StopGeneratingFAB(
                    modifier = Modifier.navigationBarsPadding(),
                    onPressed = model::stopGeneratingResponse
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        snackbarHostState = snackbarState,
        coroutineScope = coroutineScope,
        screenState = screenState,
        error = CommonR.string.error_performing_action,
        content = { paddingValues ->
            KeepScreenOn()
            val content = (screenState as ScreenState.Success).value
            TemplateDetailsScreenContent(
                modifier = Modifier
                    .contentModifier()
                    .padding(paddingValues),
                numOutputs = numOutputs,
                isButtonEnabled = isButtonEnabled,
                responsesInSession = responsesInSession,
                currentResponse = latestResponse,
                hasSubscription = content.hasSubscription,
                history = history,
                toEdit = toEdit,
                onUpgrade = onUpgrade,
                onPromptChanged = model::onPromptWithIdChanged,
                onGeneratePressed = model::onGeneratePressed,
                setNumberOutputs = model::setNumberOfOutputs,
                toDeleteOutput = { toDeleteOutput = it },
                template = content.productDescriptionItemView,
                onPromptError = { message ->
                    coroutineScope.launch {
                        // showSnackbar suspends until the snackbar is dismissed, which is why it
                        // runs in a launched coroutine instead of directly in the callback.
                        snackbarState.showSnackbar(message)
                    }
                }
            )
        }
    )
}
