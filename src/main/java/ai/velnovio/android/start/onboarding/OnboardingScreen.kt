/*
 * Shows the onboarding flow as a full-screen column. Its upper part scrolls and holds a skip
 * button and the current step's content; a fixed bottom row holds the next or finish button. The
 * screen only reads the view model's items and step flows. Back, skip and next all call into
 * OnboardingViewModel. When step becomes Completed or CloseApp, the screen calls toHome or
 * closeApp in place of drawing content, so leaving onboarding follows from the step the view model
 * sets.
 */
package ai.velnovio.android.start.onboarding

import ai.velnovio.android.start.R
import ai.velnovio.android.start.onboarding.components.OnboardingStepContent
import ai.velnovio.android.ui.components.RoundedPrimaryButton
import ai.velnovio.android.ui.components.TextButtonWithIconEnd
import ai.velnovio.android.ui.theme.spacing
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
internal fun OnboardingScreen(
    toHome: () -> Unit = {},
    closeApp: () -> Unit = {},
    viewModel: OnboardingViewModel = viewModel(),
) {
    // These initial values stand until the flows emit, so the first frame shows Step1 with an
    // empty item list.
    val items by viewModel.items.collectAsStateWithLifecycle(initialValue = emptyList())
    val step by viewModel.step.collectAsStateWithLifecycle(initialValue = OnboardingStep.Step1)

    // System back is always caught here and passed to the view model, so back never leaves the
    // screen directly. This screen exits only through the toHome or closeApp callbacks below.
    BackHandler(true) {
        viewModel.onBackPressed()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // weight(1f) gives the scrolling area all height left after the bottom row, so long
        // content scrolls and the button stays in view.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Skip calls onOnboardingFinished directly and so bypasses any steps still
                // remaining.
                TextButtonWithIconEnd(
                    text = R.string.onboarding_button_skip_label,
                    onClick = viewModel::onOnboardingFinished,
                    icon = Icons.Default.KeyboardArrowRight,
                )
            }

            Spacer(modifier = Modifier.size(MaterialTheme.spacing.large))

            // toHome and closeApp run once each time step takes that value, not on every
            // recomposition.
            when (step) {
                OnboardingStep.Completed -> {
                    LaunchedEffect(step) { toHome() }
                }

                OnboardingStep.CloseApp -> {
                    LaunchedEffect(step) { closeApp() }
                }

                else -> {
                    // This branch covers every step other than Completed and CloseApp. It gets the
                    // full item list together with the current step.
                    OnboardingStepContent(
                        modifier = Modifier.fillMaxWidth(),
                        stepItems = items,
                        onboardingStep = step,
                    )
                }
            }
        }

        // This row sits outside the scrolling column, so it keeps its place under the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.large)
                .padding(bottom = MaterialTheme.spacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Every step calls the same onNavToNextStep; only the label changes, to finish on
            // Step3. What follows Step3 is decided by the view model.
            RoundedPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = viewModel::onNavToNextStep,
                shape = MaterialTheme.shapes.large,
                text = if (step == OnboardingStep.Step3) {
                    R.string.onboarding_button_finish_label
                } else {
                    R.string.onboarding_button_next_label
                },
            )
        }
    }
}
