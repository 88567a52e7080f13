/*
 * Shows the startup screen by watching a SplashViewModel state and turning each state into either
 * UI or a navigation callback. A ShouldAuth state hands its intent to LaunchLoginIntent, which
 * starts the FirebaseUI sign-in activity and passes the result back to the model's onResult. An
 * Error state shows a snackbar whose retry action calls the model's retry. Loading shows the logo
 * and spinner from SplashLoadingStateWithLogo, so the model drives the flow and this code only
 * renders states and forwards events.
 */
package ai.velnovio.android.start.splash

import ai.velnovio.android.start.R
import ai.velnovio.android.ui.components.SnackbarError
import ai.velnovio.android.ui.components.SnackbarWithAction
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

@Composable
fun SplashScreen(
    toOnboarding: () -> Unit = {},
    toHome: () -> Unit = {},
    onCloseApp: () -> Unit = {},
    model: SplashViewModel = viewModel(),
) {
    // Values are collected only while the lifecycle is at least RESUMED, so no updates arrive
    // while the screen is paused, for example behind the sign-in activity, and the latest value is
    // read on return.
    val splashState by model.state.collectAsStateWithLifecycle(
        lifecycleOwner = LocalLifecycleOwner.current,
        minActiveState = Lifecycle.State.RESUMED
    )
    val scope = rememberCoroutineScope()
    // Remembered so the same host and any snackbar it shows survive recomposition; the Error
    // branch and the snackbarHost slot must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = {
            SnackbarWithAction(
                snackbarHostState = snackbarHostState,
                onRetry = model::retry
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
        contentWindowInsets = WindowInsets.statusBars
    ) { padding: PaddingValues ->
        Column(Modifier.padding(padding)) {
            // Binding the state to a local lets the smart cast to ShouldAuth expose its intent.
            when (val state = splashState) {
                SplashState.Error -> {
                    SnackbarError(
                        scope,
                        snackbarHostState,
                        R.string.error_logging_in,
                        ai.velnovio.android.ui.R.string.erorr_retrieving_data_retry
                    )
                }

                is SplashState.ShouldAuth -> LaunchLoginIntent(state.intent, model::onResult)
                SplashState.Loading -> SplashLoadingStateWithLogo()
                // Authenticated and Onboarding both lead to toOnboarding; only Home leads to
                // toHome.
                SplashState.Authenticated -> toOnboarding()
                SplashState.Home -> toHome()
                SplashState.Onboarding -> toOnboarding()
                SplashState.UserCancelled -> onCloseApp()
                else -> {

                }
            }
        }
    }
}

@Composable
private fun LaunchLoginIntent(
    intent: Intent,
    onResult: (result: FirebaseAuthUIAuthenticationResult) -> Unit = {},
) {
    val launcher =
        rememberLauncherForActivityResult(FirebaseAuthUIActivityResultContract(), onResult)
    // Keyed on Unit, so the sign-in activity is launched once each time this composable enters
    // composition rather than on every recomposition.
    LaunchedEffect(Unit) {
        launcher.launch(intent)
    }
}

@Composable
fun SplashLoadingStateWithLogo() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The logo takes half the column's width and sits centred above the spinner, with 32 dp
        // between them.
        Image(
            painter = painterResource(ai.velnovio.android.ui.R.drawable.ic_app_logo),
            contentDescription = "app logo",
            modifier = Modifier.fillMaxWidth(fraction = 0.5f)
        )
        Spacer(Modifier.size(32.dp))
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
