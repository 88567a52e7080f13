/*
 * Lays out the chat screen as a message list that fills the remaining height above a bottom panel
 * holding the floating intro message and the input field. One remembered LazyListState is shared
 * by the list, the LaunchedEffect and the input field's trailing callback, so each can jump the
 * list back to item 0. The bottom panel reports its own height in dp through onBottomMeasured
 * whenever its size changes, and an empty message list turns the floating message on.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.screens.ask.components.VelnovioFirstVisibleFloatingMessage
import ai.velnovio.android.home.screens.ask.entities.MessageItem
import ai.velnovio.android.ui.ext.contentModifier
import ai.velnovio.android.ui.ext.keyboardAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun ConversationWithMessages(
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit = {},
    conversationMessages: List<MessageItem> = listOf(),
    lastResponse: String? = null,
    isGenerating: Boolean = false,
    isPlaying: Boolean = false,
    onPlay: (String) -> Unit = {},
    onBottomMeasured: (Dp) -> Unit = {},
    isLoading: Boolean,
    isFabVisible: Boolean,
) {
    val density = LocalDensity.current
    val contentModifier = Modifier.contentModifier()
    val scrollState = rememberLazyListState()
    // Kept in state so the effect can flip it and recomposition shows or hides the floating
    // message; it starts false, so the message appears only after the effect's first run.
    val showVelnovioAnimation = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val isKeyboardOpen by keyboardAsState()

    /**
     Decide if Velnovio animation should be shown (if conversation list is empty)
     Keep conversation list scrolled to its first item
     */
    LaunchedEffect(conversationMessages.size, isKeyboardOpen, lastResponse?.length) {
        // The effect reruns whenever the message count, keyboard visibility or lastResponse length
        // changes, so each character added to a growing response pins the list to item 0 again;
        // scrolling is skipped on an empty list, which has no item 0.
        if (conversationMessages.isNotEmpty()) {
            scrollState.scrollToItem(0)
        }
        showVelnovioAnimation.value = conversationMessages.isEmpty()
    }

    /**
     Main screen content
     */
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the list all the height the bottom panel leaves free.
        MessagesList(
            modifier = contentModifier.weight(1f),
            state = scrollState,
            conversationMessages = conversationMessages,
            lastResponse = lastResponse,
            isPlaying = isPlaying,
            onPlay = onPlay,
            isLoading = isLoading,
            isFabVisible = isFabVisible
        )
        Column(
            modifier = Modifier
                .onSizeChanged { size ->
                    with(density) { onBottomMeasured.invoke(size.height.toDp()) }
                }
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VelnovioFirstVisibleFloatingMessage(
                modifier = contentModifier,
                isVisible = showVelnovioAnimation.value
            )
            Spacer(modifier = Modifier.size(8.dp))
            MessageInputField(
                modifier = contentModifier,
                onSubmit = onSubmit,
                isGenerating = isGenerating
            ) {
                // scrollToItem is a suspend call and this callback runs outside composition, so it
                // needs the remembered coroutine scope.
                coroutineScope.launch {
                    scrollState.scrollToItem(0)
                }
            }
        }
    }
}
