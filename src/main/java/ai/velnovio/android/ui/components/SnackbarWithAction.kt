/*
 * Draws whatever snackbar snackbarHostState currently holds: its message and, when it was shown
 * with an action label, a text button in the inverse primary colour.
 */
package ai.velnovio.android.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Snackbar host for [snackbarHostState]. A snackbar shown with an action label gets a button that
 * runs [onRetry] and then dismisses the snackbar as performed.
 */
@Composable
fun SnackbarWithAction(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    SnackbarHost(hostState = snackbarHostState, modifier = modifier) { data ->
        val actionLabel = data.visuals.actionLabel
        // actionLabel is copied to a local so the null check smart-casts it for the button's Text.
        Snackbar(
            action = if (actionLabel != null) {
                {
                    // onRetry runs first, then performAction resumes the showSnackbar caller with
                    // ActionPerformed; without an action label no button is drawn and the snackbar
                    // ends through its normal dismissal.
                    TextButton(
                        onClick = {
                            onRetry()
                            data.performAction()
                        },
                    ) {
                        Text(text = actionLabel, color = MaterialTheme.colorScheme.inversePrimary)
                    }
                }
            } else {
                null
            },
        ) {
            Text(text = data.visuals.message)
        }
    }
}
