/*
 * Draws a centred top bar with the given page title and a text back button that calls onBack.
 */
package ai.velnovio.android.home.screens.products.components

import ai.velnovio.android.ui.components.TopAppBarCenter
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable

@Composable
fun TemplatesTopAppBar(
    onBack: () -> Unit,
    pageTitle: String,
    behavior: TopAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        rememberTopAppBarState()
    )
) {
    TopAppBarCenter(
        navigationIcon = {
            TextButton(
                onClick = onBack,
                content = backButtonContent
            )
        },

        title = pageTitle,
        scrollBehavior = behavior
    )

}
