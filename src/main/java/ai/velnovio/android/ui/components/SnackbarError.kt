/*
 * Shows a snackbar once, with a message and an optional action label taken from string resources,
 * on a caller-supplied host state. A SnackbarHost reading that state must be on screen for it to
 * appear.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SnackbarError(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackbarHostState: SnackbarHostState = SnackbarHostState(),
    @StringRes errorMessage: Int = R.string.error_retrieving_data,
    @StringRes retryLabel: Int? = null,
    snackbarDuration: SnackbarDuration = SnackbarDuration.Short
) {
    // Both strings are resolved here during composition, because stringResource cannot be called
    // inside the effect's coroutine.
    val error = stringResource(errorMessage)
    val retry = if (retryLabel != null) {
        stringResource(retryLabel)
    } else {
        null
    }

    // Shows the snackbar once, when first composed
    LaunchedEffect(Unit) {
        // Running on the passed scope lets showSnackbar keep suspending until dismissal even if
        // this effect is cancelled when the composable leaves. Its result is ignored.
        coroutineScope.launch {
            snackbarHostState.showSnackbar(
                message = error,
                actionLabel = retry,
                duration = snackbarDuration
            )
        }
    }
}
