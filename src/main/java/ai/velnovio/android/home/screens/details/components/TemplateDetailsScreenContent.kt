/*
 * Lays out the template details screen: a fixed header sits above a scrolling column with the
 * input fields, the generate controls, a divider and a tabbed responses area. All data and
 * callbacks come from the caller. The only state kept here is the selected tab index. Both the
 * generate action and the tab container read and write that index.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.common.entities.HistoryItemView
import ai.velnovio.android.home.screens.details.entities.ProductDescriptionItemView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

/**
 * The function is stateless apart from the tab index. Every callback is passed down unchanged
 * except onGeneratePressed, which is wrapped so that it also changes the tab.
 */
@Composable
internal fun TemplateDetailsScreenContent(
    modifier: Modifier = Modifier,
    numOutputs: Int,
    isButtonEnabled: Boolean,
    responsesInSession: List<HistoryItemView>,
    currentResponse: String?,
    toEdit: (Long) -> Unit = {},
    onUpgrade: () -> Unit = {},
    onPromptChanged: (Int, String) -> Unit = { _, _ -> },
    onGeneratePressed: () -> Unit = {},
    setNumberOutputs: (Int) -> Unit = {},
    toDeleteOutput: (Long) -> Unit = {},
    onPromptError: (String) -> Unit = {},
    template: ProductDescriptionItemView,
    hasSubscription: Boolean = false,
    history: LazyPagingItems<HistoryItemView>
) {

    // Index of the selected responses tab
    val tabsPosition = remember { mutableStateOf(1) }
    // One width-only Modifier is shared by several children. It carries only fillMaxWidth, so
    // reusing it does not couple their layouts.
    val fillWidth = Modifier.fillMaxWidth()
    // imePadding on the outer column lifts the whole screen above the on-screen keyboard while a
    // field is being edited.
    Column(
        modifier = modifier
            .fillMaxSize()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is outside the scrolling column, so it stays in place while the fields and
        // responses scroll beneath it.
        ProductHeaderTitle(
            modifier = fillWidth,
            template = template,
            hasSubscription = hasSubscription
        )
        Spacer(modifier = Modifier.size(28.dp))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProductFields(
                modifier = fillWidth,
                fields = template.fields,
                onFieldChanged = onPromptChanged,
                onPromptError = onPromptError,
            )
            Spacer(modifier = Modifier.size(32.dp))
            // The template's own isPro flag drives the Pro state of the generate row, and the
            // user's hasSubscription is passed alongside it separately.
            val showUpgradeButton = template.isPro
            // The wrapper is keyed on onGeneratePressed, so a new callback from the caller
            // rebuilds it instead of leaving a stale one. For example, if tab 1 is selected,
            // pressing generate moves to tab 0 and then calls onGeneratePressed. Any other tab
            // stays as it is.
            val onGenerate = remember(tabsPosition, onGeneratePressed) {
                {
                    if (tabsPosition.value == 1) {
                        tabsPosition.value = 0
                    }
                    onGeneratePressed()
                }
            }
            RowWithGenerateButtons(
                modifier = fillWidth,
                numOutputs = numOutputs,
                onOutPutsNumberChanged = setNumberOutputs,
                onGenerateClicked = onGenerate,
                isGenerateEnabled = isButtonEnabled,
                isPro = showUpgradeButton,
                onNavigateToPro = onUpgrade,
                hasSubscription = hasSubscription,
            )
            Spacer(modifier = Modifier.size(28.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
            )
            Spacer(modifier = Modifier.size(28.dp))
            // Reading the state value here makes a tab change recompose this scope and pass the
            // new index down.
            val selectedIndex = tabsPosition.value
            // The index is stored as given, with no bounds check, so the tab container decides
            // which values are valid.
            val onSelected = remember(tabsPosition) {
                { index: Int ->
                    tabsPosition.value = index
                }
            }
            TabsWithResponsesContainer(
                modifier = fillWidth,
                currentResponse = currentResponse,
                previousResponses = responsesInSession,
                history = history,
                state = selectedIndex,
                onStateChanged = onSelected,
                onDeleteResponse = toDeleteOutput,
                onEditResponse = toEdit
            )
        }
    }
}
