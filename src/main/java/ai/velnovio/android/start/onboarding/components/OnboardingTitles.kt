/*
 * Builds the onboarding step titles as annotated strings: each public function picks string
 * resources and onboardingTitle joins them with single spaces, painting only the middle part with
 * a gradient brush.
 */
package ai.velnovio.android.start.onboarding.components

import ai.velnovio.android.start.R
import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource

/**
 * Step titles: plain words around one part drawn with the gradient from the primary colour to pink.
 */
@Composable
fun annotatedStringForOnboardingTitle1(): AnnotatedString = onboardingTitle(
    start = R.string.onboarding_title_1,
    gradient = R.string.onboarding_title_1_gradient,
    end = R.string.onboarding_title_ending,
)

@Composable
fun annotatedStringForOnboardingTitle2(): AnnotatedString = onboardingTitle(
    start = R.string.onboarding_title_2,
    gradient = R.string.onboarding_title_2_gradient,
    end = R.string.onboarding_title_2_end,
)

/**
 * The third title uses over instead of end, so its extra words sit before the gradient part rather
 * than after it.
 */
@Composable
fun annotatedStringForOnboardingTitle3(): AnnotatedString = onboardingTitle(
    start = R.string.onboarding_title_3,
    gradient = R.string.onboarding_title_3_gradient,
    over = R.string.onboarding_title_over,
)

@Composable
private fun onboardingTitle(
    @StringRes start: Int,
    @StringRes gradient: Int,
    @StringRes over: Int? = null,
    @StringRes end: Int? = null,
): AnnotatedString {
    val brush = Brush.linearGradient(
        listOf(MaterialTheme.colorScheme.primary, Color(0xFFF04A80))
    )
    // Strings are read here, outside buildAnnotatedString, because stringResource is composable
    // and the builder lambda is not.
    val startText = stringResource(start)
    val overText = over?.let { stringResource(it) }
    val gradientText = stringResource(gradient)
    val endText = end?.let { stringResource(it) }
    // Pieces join as start, optional over, gradient, optional end, each after one space. Title 3
    // gives "start over gradient"; titles 1 and 2 give "start gradient end".
    return buildAnnotatedString {
        append(startText)
        overText?.let { append(" $it") }
        append(" ")
        withStyle(SpanStyle(brush = brush)) {
            append(gradientText)
        }
        endText?.let { append(" $it") }
    }
}
