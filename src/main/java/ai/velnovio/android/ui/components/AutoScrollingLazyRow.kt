/*
 * Fakes an endless marquee: the LazyRow reports Int.MAX_VALUE positions and wraps each index onto
 * items, while a LaunchedEffect advances the scroll position by a fixed pixel step once per frame.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.spacing
import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.isActive

/** How far the row moves each frame. */
private val SCROLL_STEP_PER_FRAME = 1.dp

/**
 * A row that repeats [items] endlessly and scrolls itself one step each frame; the user cannot
 * scroll it. The frames come from [withInfiniteAnimationFrameMillis], so a test's infinite
 * animation policy can stop it.
 */
@Composable
fun <T : Any> AutoScrollingLazyRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // 1 dp in pixels for the current density, for example 2.75 px at density 2.75; a density
    // change restarts the effect with the new step.
    val step = with(LocalDensity.current) { SCROLL_STEP_PER_FRAME.toPx() }

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.xxLarge),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false,
    ) {
        // index % size wraps positions onto the list: with three items, positions 0, 3 and 6 all
        // show items[0]. An empty list gives zero positions, so the modulo by zero never runs.
        items(count = if (items.isEmpty()) 0 else Int.MAX_VALUE) { index ->
            itemContent(items[index % items.size])
        }
    }

    // Restarts when the state, the list or the step changes; isActive ends the loop once the
    // effect is cancelled, for example when the row leaves the composition.
    LaunchedEffect(lazyListState, items, step) {
        if (items.isEmpty()) return@LaunchedEffect
        while (isActive) {
            withInfiniteAnimationFrameMillis { }
            lazyListState.scrollBy(step)
        }
    }
}
