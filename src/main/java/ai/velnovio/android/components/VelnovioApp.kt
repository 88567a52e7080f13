/*
 * Root composable: it wraps the navigation graph in the app theme inside a Column that paints the
 * scheme's background. It passes the activity-closing callback and the analytics wrapper straight
 * through to NavGraph.
 */
package ai.velnovio.android.components

import ai.velnovio.android.navigation.NavGraph
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import ai.velnovio.android.ui.theme.VelnovioTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holds no state of its own, so the caller owns both the activity lifecycle and the analytics
 * instance.
 */
@Composable
fun VelnovioApp(
    finishActivity: () -> Unit,
    analyticsWrapper: AnalyticsWrapper
) {
    VelnovioTheme {
        // Sits inside VelnovioTheme, so MaterialTheme.colorScheme resolves to the app's scheme
        // rather than the Material default.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Column's own modifier sets only a background, so this child's fillMaxSize is
            // what makes the column span the screen.
            NavGraph(
                modifier = Modifier.fillMaxSize(),
                finishActivity = finishActivity,
                analyticsWrapper = analyticsWrapper
            )
        }
    }
}
