/*
 * Shows a search screen with a search bar and its suggestions at the top and an ask-template
 * button pinned to the bottom. The query and template list are collected from the view model and
 * passed to the bar and suggestions. Each typed change goes back through onQueryChanged. Picking a
 * suggestion hands a Long to onNavToTemplate, and the bar's focus drives the software keyboard.
 */
package ai.velnovio.android.home.screens.search

import ai.velnovio.android.home.R
import ai.velnovio.android.home.screens.search.components.SearchBarComponent
import ai.velnovio.android.home.screens.search.components.SearchResultsSuggestions
import ai.velnovio.android.ui.components.RoundedPrimaryButton
import ai.velnovio.android.ui.ext.askTemplate
import ai.velnovio.android.ui.ext.contentModifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun SearchScreen(
    onBack: () -> Unit = {},
    onNavToTemplate: (Long) -> Unit = {},
    viewModel: SearchViewModel = viewModel()
) {
    // The empty string and empty list are shown until the view model's streams first emit, and
    // collection pauses while the lifecycle is below started.
    val query by viewModel.query.collectAsStateWithLifecycle("")
    val templates by viewModel.templates.collectAsStateWithLifecycle(listOf())
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .semantics {}
                .semantics {}
                .focusRequester(FocusRequester.Default)
                .fillMaxWidth()
        ) {
            SearchBarComponent(
                query = query,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .onFocusChanged {
                        // The keyboard controller can be null, so the safe calls turn this into a
                        // no-op then; gaining focus shows the keyboard and losing it hides it.
                        if (it.isFocused) {
                            keyboardController?.show()
                        } else {
                            keyboardController?.hide()
                        }
                    },
                onSearchChanged = { query ->
                    viewModel.onQueryChanged(query)
                },
                onBack = {
                    onBack()
                }
            ) {
                // The bar's trailing content lambda renders the suggestions for the current
                // templates and forwards the chosen Long unchanged to the caller.
                SearchResultsSuggestions(
                    Modifier.fillMaxWidth(),
                    templates,
                    onNavToTemplate
                )
            }
        }

        // This full-size box is drawn over the top box in the outer Box, so bottom-centre
        // alignment keeps the button at the screen bottom.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // imePadding raises the button above the open keyboard, and navigationBarsPadding
            // keeps it clear of the navigation bar.
            RoundedPrimaryButton(
                modifier = Modifier
                    .contentModifier()
                    .navigationBarsPadding()
                    .imePadding()
                    .height(48.dp),
                onClick = {
                    context.askTemplate()
                },
                text = R.string.button_ask_template,
                shape = CircleShape,

                )
        }
    }
}
