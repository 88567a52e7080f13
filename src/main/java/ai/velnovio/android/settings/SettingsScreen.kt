/*
 * Renders the settings screen from the view model's state, collected only while the screen is
 * resumed. A scaffold with a pinned top bar and a snackbar host shows a scrolling column holding a
 * title, the settings content and trailing spacing. A separate lifecycle-bound collector watches
 * the view model's logged-out flow and calls onLogout for each true value. All three callbacks
 * default to no-ops, and the view model defaults to the one supplied by viewModel().
 */
package ai.velnovio.android.settings

import ai.velnovio.android.settings.components.ContentSettings
import ai.velnovio.android.settings.components.SettingsTopAppBar
import ai.velnovio.android.settings.entities.SettingsScreenState
import ai.velnovio.android.ui.components.ScaffoldWithContentAndSnackbar
import ai.velnovio.android.ui.entities.ScreenState
import ai.velnovio.android.ui.ext.contentModifier
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Calling SettingsScreen() with no arguments still renders, but back, upgrade and logout then do
 * nothing.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit = {},
    toUpgrade: () -> Unit = {},
    onLogout: () -> Unit = {},
    settingsViewModel: SettingsViewModel = viewModel()
) {
    // Below RESUMED, collection stops and the State keeps its last value, so the screen shows a
    // possibly stale state until it resumes.
    val screenState = settingsViewModel.settingsScreenState.collectAsStateWithLifecycle(
        lifecycleOwner = LocalLifecycleOwner.current,
        minActiveState = Lifecycle.State.RESUMED
    )

    val topAppBarState = rememberTopAppBarState()
    // The same behavior object goes to both the scaffold and the top bar, so both read one scroll
    // state.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val contentModifier = Modifier.contentModifier()
    // remember keeps one host across recompositions, so a snackbar that is showing is not lost
    // when the screen redraws.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // Navigate away once the view model reports that the user has logged out
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the inner block when the lifecycle drops below RESUMED and
        // starts it again on resume. LaunchedEffect(Unit) starts this loop only once per entry
        // into composition, so only one collector runs at a time.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            launch {
                // collectLatest drops handling of an older value when a newer one arrives, and
                // false values are ignored.
                settingsViewModel.loggedOut.collectLatest {
                    if (it) {
                        onLogout()
                    }
                }
            }
        }
    }

    ScaffoldWithContentAndSnackbar(
        topAppBarScrollBehavior = scrollBehavior,
        topBar = { SettingsTopAppBar(onBack, scrollBehavior) },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
        contentWindowInsets = WindowInsets.statusBars,
        snackbarHostState = snackbarHostState,
        coroutineScope = coroutineScope,
        content = { contentPadding ->
            val content = (screenState.value as ScreenState.Success<SettingsScreenState>).value
            Column(
                modifier = Modifier.padding(contentPadding).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.settings_title),
                    modifier = contentModifier,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )

                // This gap matches the one after the content, so the settings block gets equal
                // spacing above and below.
                Spacer(Modifier.size(MaterialTheme.spacing.xxLarge))

                // Each action list comes straight from the collected SettingsScreenState.
                ContentSettings(
                    modifier = contentModifier,
                    toUpgrade = toUpgrade,
                    subscribeActions = content.subscriptions,
                    secondaryActions = content.secondary,
                    socialActions = content.social,
                    termsActions = content.terms,
                    appVersion = content.appVersion
                )

                // Trailing space keeps the last settings row clear of the bottom edge when
                // scrolled to the end.
                Spacer(Modifier.size(MaterialTheme.spacing.xxLarge))
            }
        },
        screenState = screenState.value,
        error = ai.velnovio.android.ui.R.string.error_retrieving_data
    )
}
