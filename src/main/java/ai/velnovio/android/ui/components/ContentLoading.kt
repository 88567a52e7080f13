/*
 * Shows an indeterminate circular progress indicator centred in all the space it is given, plus a
 * preview that renders it inside the app theme.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.VelnovioTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ContentLoadingFullScreen(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the column always fills its parent,
    // and the centre arrangement and alignment put the spinner in the middle on both axes.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
fun LoadingPreview() {
    VelnovioTheme {
        ContentLoadingFullScreen()
    }
}
