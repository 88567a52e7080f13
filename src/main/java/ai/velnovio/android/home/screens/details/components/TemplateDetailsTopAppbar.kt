/*
 * Builds a centred top app bar whose only control is a text button in the navigation slot that
 * calls onUpNavigate. By default it uses a pinned scroll behaviour built from a top app bar state
 * remembered in the composition.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.ui.components.TopAppBarCenter
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable

/**
 * With the default onUpNavigate, the button can still be clicked but does nothing.
 */
@Composable
fun TemplateDetailsTopAppbar(
    onUpNavigate: () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(
        rememberTopAppBarState()
    )
) {
    TopAppBarCenter(
        navigationIcon = {
            TextButton(
                onClick = onUpNavigate,
                content = ComposableSingletons.TemplateDetailsTopAppbarKt.backButtonContent
            )
        },
        scrollBehavior = scrollBehavior
    )
}
