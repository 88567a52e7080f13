/*
 * Builds the conversation screen: a modal drawer that lists conversations, wrapped around a
 * scaffold with a top bar, a centred floating action button and the message thread. Flows from the
 * view model are collected as Compose state and passed down, and user actions go back up as view
 * model calls. The delete and rename dialogs are driven by local nullable ids that the drawer
 * sets. The button's bottom padding comes from a height that the message content measures and
 * reports back.
 */
package ai.velnovio.android.home.screens.ask

import ai.velnovio.android.home.R
import ai.velnovio.android.home.screens.ask.components.AskVelnovioTopBar
import ai.velnovio.android.home.screens.ask.components.ConversationBottomFab
import ai.velnovio.android.home.screens.ask.components.ConversationsDrawer
import ai.velnovio.android.home.screens.ask.components.messages.ConversationWithMessages
import ai.velnovio.android.ui.R as UiR
import ai.velnovio.android.ui.components.AlertDialogWithActions
import ai.velnovio.android.ui.components.AlertDialogWithInputField
import ai.velnovio.android.ui.components.ScaffoldWithContentAndSnackbar
import ai.velnovio.android.ui.entities.ScreenState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

/**
 * Both parameters have defaults, so callers can pass nothing; the default view model comes from
 * viewModel() and is scoped to the current ViewModelStoreOwner.
 */
@Composable
fun AskVelnovioScreen(
    onBack: () -> Unit = {},
    viewModel: AskVelnovioViewModel = viewModel(),
) {
    // The drawer starts closed on each new composition; because it uses remember rather than
    // rememberSaveable here, its open state is not restored.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val snackbarState = remember { SnackbarHostState() }
    // Starts at 0.dp and is overwritten by onBottomMeasured from ConversationWithMessages, so the
    // button sits above the measured bottom area once a measurement arrives.
    var fabPadding by remember { mutableStateOf(0.dp) }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; each
    // emission recomposes the parts that read the value.
    val activeConversation by viewModel.selectedConversation.collectAsStateWithLifecycle()
    val selectedScreenTitle by viewModel.pageTitle.collectAsStateWithLifecycle()
    val conversations by viewModel.conversations.collectAsStateWithLifecycle()
    // The list is handed to the content through asReversed, which is a reversed view of the list
    // rather than a copy.
    val latestMessages by viewModel.conversationMessages.collectAsStateWithLifecycle()
    val isGenerating by viewModel.isGenerating.collectAsStateWithLifecycle()
    val latestResponse by viewModel.latestResponse.collectAsStateWithLifecycle()
    val isTTSSpeaking by viewModel.isPlaying.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoadingConversation.collectAsStateWithLifecycle()
    // A null initial value makes the button count as hidden (isFabVisible = false) until the flow
    // emits a non-null state.
    val fabState by viewModel.fabState.collectAsStateWithLifecycle(initialValue = null)

    // drawerState.open and close are suspend functions, so both lambdas launch them in the
    // remembered scope instead of calling them directly.
    val openDrawer: () -> Unit = {
        scope.launch { drawerState.open() }
    }

    val closeDrawer: () -> Unit = {
        scope.launch { drawerState.close() }
    }

    // A non-null id means the delete dialog is showing for that conversation; setting it back to
    // null removes the dialog.
    var toDeleteConversation by remember {
        mutableStateOf<Long?>(null)
    }

    var toEditConversation by remember {
        mutableStateOf<Long?>(null)
    }

    // Both dismiss and confirm reset the id. Confirm calls deleteConversation first, so the dialog
    // closes only after the request has been made.
    toDeleteConversation?.let {
        AlertDialogWithActions(
            onDismiss = { toDeleteConversation = null },
            title = UiR.string.delete_output_title,
            message = R.string.delete_conversation_message,
            positiveButton = UiR.string.delete_output_label,
            negativeButton = UiR.string.cancel_delete_output_label,
            onPositivePressed = {
                viewModel.deleteConversation(it)
                toDeleteConversation = null
            }
        )
    }

    // The typed name survives configuration changes. It is one shared value that is not cleared
    // between edits, so a new dialog starts with whatever text was entered last.
    var conversationName by rememberSaveable {
        mutableStateOf("")
    }

    // Confirming passes the stored id and the current text to updateConversationName, then hides
    // the dialog.
    toEditConversation?.let { conversationId ->
        AlertDialogWithInputField(
            onDismiss = { toEditConversation = null },
            title = R.string.modify_conversation_name_title,
            message = R.string.modify_conversation_name_message,
            positiveButton = UiR.string.edit_button_label,
            negativeButton = UiR.string.cancel_delete_output_label,
            onPositivePressed = {
                viewModel.updateConversationName(conversationId, conversationName)
                toEditConversation = null
                if (activeConversation == conversationId) {
                    // The drawer is closed only when the renamed conversation is the one currently
                    // selected; renaming any other conversation leaves the drawer open.
                    closeDrawer()
                }
            },
            onTextFieldChanged = { conversationName = it },
            textFieldValue = conversationName,
            placeholder = R.string.edit_conversation_title_placeholder,
        )
    }

    // One scroll behavior instance is shared by the scaffold and the top bar, so the bar reacts to
    // the content's scroll.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Selecting a conversation and starting a session go straight to the view model, while edit
    // and delete only record an id, which then shows the matching dialog above.
    ModalNavigationDrawer(
        drawerContent = {
            ConversationsDrawer(
                onCloseDrawer = closeDrawer,
                items = conversations,
                selectedItem = activeConversation,
                onSelectedItem = viewModel::onSelectedConversation,
                onStartNewSession = viewModel::newConversation,
                onEditPressed = { toEditConversation = it },
                onDeletePressed = { toDeleteConversation = it },
                scope = scope
            )
        },
        drawerState = drawerState,
    ) {

        // The content insets exclude the navigation bar and the IME, so contentPadding does not
        // account for them. The scaffold gets its own coroutine scope, separate from the drawer's,
        // and its screen state is fixed to Success(true).
        ScaffoldWithContentAndSnackbar(
            topAppBarScrollBehavior = scrollBehavior,
            topBar = {
                AskVelnovioTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    onOpenDrawer = openDrawer,
                    onBack = onBack,
                    drawerState = drawerState,
                    pageTitle = selectedScreenTitle,
                    scrollBehavior = scrollBehavior
                )
            },
            floatingActionButton = {
                ConversationBottomFab(
                    modifier = Modifier.padding(bottom = fabPadding),
                    state = fabState
                )
            },
            floatingActionButtonPosition = FabPosition.Center,
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets
                .exclude(WindowInsets.navigationBars)
                .exclude(WindowInsets.ime),
            snackbarHostState = snackbarState,
            coroutineScope = rememberCoroutineScope(),
            content = { contentPadding ->
                ConversationWithMessages(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    onSubmit = viewModel::onSubmit,
                    conversationMessages = latestMessages.asReversed(),
                    onPlay = viewModel::startStopTTS,
                    isGenerating = isGenerating,
                    onBottomMeasured = { fabPadding = it },
                    isLoading = isLoading,
                    lastResponse = latestResponse,
                    isPlaying = isTTSSpeaking,
                    isFabVisible = fabState != null,
                )
            },
            screenState = ScreenState.Success(true),
        )
    }
}
