package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.spacing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.isActive

private const val SCROLL_DX = 24f
private const val DELAY_BETWEEN_SCROLL_MS = 8

/**
 * A row that repeats [items] endlessly and scrolls itself at a steady pace; the user cannot scroll
 * it.
 */
@Composable
fun <T : Any> AutoScrollingLazyRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) {
    val lazyListState = rememberLazyListState()

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.xxLarge),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false,
    ) {
        items(count = if (items.isEmpty()) 0 else Int.MAX_VALUE) { index ->
            itemContent(items[index % items.size])
        }
    }

    LaunchedEffect(lazyListState, items) {
        if (items.isEmpty()) return@LaunchedEffect
        while (isActive) {
            lazyListState.animateScrollBy(
                value = SCROLL_DX,
                animationSpec = tween(durationMillis = DELAY_BETWEEN_SCROLL_MS * 10, easing = LinearEasing),
            )
        }
    }
}
