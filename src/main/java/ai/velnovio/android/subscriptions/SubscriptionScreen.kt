/*
 * Builds the subscription purchase screen from the view model's screen state, showing a basic plan
 * card, a plus plan card and, when products are present, a period picker and a buy button. The
 * chosen product id lives in local Compose state: the picker writes it, and the button reads it
 * when clicked and passes it with the current Activity to the view model's buySub. A
 * lifecycle-bound collector watches the view model's purchase-completion flow and toggles a
 * success dialog, whose dismissal leaves the screen through onBack.
 */
package ai.velnovio.android.subscriptions

import ai.velnovio.android.playStore.subs.SubscriptionScreenState
import ai.velnovio.android.playStore.subs.SubscriptionViewModel
import ai.velnovio.android.subscriptions.components.SubscriptionCardViewContent
import ai.velnovio.android.subscriptions.components.SubscriptionPeriodSelection
import ai.velnovio.android.subscriptions.components.SubscriptionTitleContent
import ai.velnovio.android.subscriptions.components.SubscriptionTopRowContent
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import ai.velnovio.android.tools.analytics.common.EventLog
import ai.velnovio.android.ui.components.AlertDialogWithActions
import ai.velnovio.android.ui.components.RoundedPrimaryButton
import ai.velnovio.android.ui.components.ScaffoldWithContentAndSnackbar
import ai.velnovio.android.ui.entities.ScreenState
import ai.velnovio.android.ui.ext.contentModifier
import ai.velnovio.android.ui.theme.spacing

import android.app.Activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The view model defaults to the one scoped to the current owner, but analyticsWrapper has no
 * default and must always be supplied by the caller.
 */
@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel = viewModel(),
    onBack: () -> Unit = {},
    analyticsWrapper: AnalyticsWrapper
) {
    // One modifier instance is shared by the child composables, and the buy button extends it with
    // a fixed height.
    val modifier = Modifier.contentModifier()
    // The state reads IsLoading until the view model's flow emits its first value, and collection
    // pauses while the lifecycle is below STARTED.
    val subscriptions by viewModel.screenState.collectAsStateWithLifecycle(
        initialValue = ScreenState.IsLoading
    )
    // This holds the product id sent to buySub, so the value must match the ids of the items the
    // picker offers.
    var selectedSubscription by remember {
        mutableStateOf("subscription_yearly")
    }
    var showSuccessDialog by remember { mutableStateOf(false) }
    // The Activity is needed because buySub takes one to start the purchase.
    val activity = LocalContext.current as Activity
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // With a Unit key this runs once while the screen stays in composition. repeatOnLifecycle
    // restarts the collector on every resume and cancels it on pause, so emissions made while
    // paused are not seen here.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            launch {
                viewModel.hasCompletedPurchase.collect {
                    Timber.d("should redirect $it")
                    // The dialog follows the latest emitted value, so an emitted false hides it
                    // again.
                    showSuccessDialog = it
                }
            }
        }
    }

    if (showSuccessDialog) {
        AlertDialogWithActions(
            onDismiss = {
                showSuccessDialog = false
                onBack()
            },
            title = R.string.purchases_success_title,
            message = R.string.purchases_success,
            positiveButton = R.string.purchase_button_success
        )
    }

    // This scope is handed to the scaffold together with the screen state and the error string
    // resource.
    val coroutineScope = rememberCoroutineScope()

    ScaffoldWithContentAndSnackbar(
        coroutineScope = coroutineScope,
        screenState = subscriptions,
        error = ai.velnovio.android.ui.R.string.error_retrieving_data,
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SubscriptionTopRowContent(modifier, onBack)
                SubscriptionTitleContent(modifier)
                Spacer(modifier = Modifier.size(MaterialTheme.spacing.large))
                // The basic card is drawn with the plus flag off and a current-plan subtitle. The
                // plus card below passes no subtitle and lists six benefit strings.
                SubscriptionCardViewContent(
                    modifier = modifier,
                    isPlusPlan = false,
                    title = stringResource(id = R.string.subscription_title_basic),
                    subTitle = stringResource(id = R.string.subscription_subtitle_current_plan),
                    benefits = listOf(R.string.basic_text_1, R.string.basic_text_2)
                )
                Spacer(modifier = Modifier.size(MaterialTheme.spacing.xLarge))
                SubscriptionCardViewContent(
                    modifier = modifier,
                    isPlusPlan = true,
                    title = stringResource(id = R.string.subscription_title_plus),
                    benefits = listOf(
                        R.string.plus_text_1,
                        R.string.plus_text_2,
                        R.string.plus_text_3,
                        R.string.plus_text_4,
                        R.string.plus_text_5,
                        R.string.plus_text_7
                    )
                )
                Spacer(modifier = Modifier.size(MaterialTheme.spacing.xLarge))

                val items =
                    (subscriptions as ScreenState.Success<SubscriptionScreenState>).value.items

                // The picker and buy button appear only when at least one product is loaded, so an
                // empty list leaves just the two plan cards.
                if (items.isNotEmpty()) {
                    SubscriptionPeriodSelection(
                        modifier = modifier,
                        subscriptions = items,
                        onSelectionChanged = { selectedSubscription = it },
                        selectedSub = selectedSubscription
                    )
                    Spacer(modifier = Modifier.size(MaterialTheme.spacing.xLarge))
                    RoundedPrimaryButton(
                        modifier = modifier.height(60.dp),
                        onClick = {
                            analyticsWrapper.logEvent(EventLog.IAP)
                            viewModel.buySub(selectedSubscription, activity)
                        },
                        text = if (selectedSubscription == "subscription_monthly") {
                            R.string.get_plus_label
                        } else {
                            R.string.get_off_text
                        },
                        shape = CircleShape
                    )
                }
            }
        }
    )
}
