/*
 * Wraps caller content in a Box that detects pull-down gestures and draws a circular indicator on
 * top, which follows the pull, turns with it and shows a spinner while the caller-owned refreshing
 * flag is true.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.elevation
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

/**
 * The caller owns the refreshing flag: refresh only signals the pull was released, and the spinner
 * stays until the caller sets refreshing back to false.
 */
@Composable
fun SwipeRefreshLayout(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    refresh: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {

    // The state tracks the pull distance; progress is that distance as a fraction of the trigger
    // threshold.
    val state = rememberPullRefreshState(refreshing, refresh)
    // Rotation scales progress by 120, so a half pull (0.5) turns the indicator 60 degrees,
    // animated to smooth jumps.
    val indicatorRotation by animateFloatAsState(targetValue = state.progress * 120)

    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(state),
    ) {
        // Content is emitted before the Surface, so the indicator draws above it.
        Column(content = content)
        // Elevation is raised while pulling or refreshing and falls back to default otherwise.
        Surface(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.TopCenter)
                .pullRefreshIndicatorTransform(state = state)
                .rotate(indicatorRotation),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.tertiary,
            elevation = if (state.progress > 0 || refreshing) MaterialTheme.elevation.xlarge else MaterialTheme.elevation.default
        ) {
            Box {
                // During a pull without refreshing, only the empty rotating circle is visible.
                if (refreshing) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(25.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 4.dp
                    )
                }
            }
        }
    }
}
