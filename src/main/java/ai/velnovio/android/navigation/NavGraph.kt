/*
 * Builds the app's whole navigation graph: each route constant from MainDestinations is bound to
 * one screen, and that screen's callbacks are bound to navigation calls. All navigation goes
 * through one shared NavigationActions built on the host's controller, and every call passes the
 * current back stack entry (`from`). Screens that need an id read it from the entry's Long
 * arguments, falling back to -1, and pass it with the entry to a view-model factory. Other screens
 * take a Hilt view model scoped to their entry. A few destinations override system back to close
 * the activity or go home instead of popping.
 */
package ai.velnovio.android.navigation

import ai.velnovio.android.history.di.responseViewModel
import ai.velnovio.android.history.edit.EditResponseScreen
import ai.velnovio.android.history.list.HistoryScreen
import ai.velnovio.android.home.di.templateDetailsViewModel
import ai.velnovio.android.home.di.templatesViewModel
import ai.velnovio.android.home.screens.ask.AskVelnovioScreen
import ai.velnovio.android.home.screens.categories.CategoriesViewModel
import ai.velnovio.android.home.screens.categories.RefreshState
import ai.velnovio.android.home.screens.categories.components.CategoriesContent
import ai.velnovio.android.home.screens.details.ProductDescriptionScreen
import ai.velnovio.android.home.screens.products.TemplatesScreen
import ai.velnovio.android.home.screens.search.SearchScreen
import ai.velnovio.android.start.onboarding.OnboardingScreen
import ai.velnovio.android.start.splash.SplashScreen
import ai.velnovio.android.start.splash.SplashViewModel
import ai.velnovio.android.subscriptions.SubscriptionScreen
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import ai.velnovio.android.ui.entities.ScreenState
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

/**
 * The caller supplies the analytics wrapper, which is handed to the templates and subscription
 * screens. The finish callback and the start route can be overridden, so a caller or test can
 * start elsewhere or observe app exit.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NavGraph(
    modifier: Modifier = Modifier,
    finishActivity: () -> Unit = {},
    navController: NavHostController = rememberAnimatedNavController(),
    startDestination: String = MainDestinations.SPLASH,
    analyticsWrapper: AnalyticsWrapper,
) {
    // Keyed on the controller, so passing a different NavHostController rebuilds the actions.
    // Without the key they would keep driving the old controller.
    val actions = remember(navController) { NavigationActions(navController) }
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Splash is the default start route. Its `from` entry lets the actions know which entry it
        // is leaving.
        composable(MainDestinations.SPLASH) { from ->
            BackHandler {
                // On splash, back exits the app instead of popping, because there is nothing
                // useful beneath the start destination.
                finishActivity()
            }
            SplashScreen(
                toOnboarding = { actions.actionToOnboarding(from) }, toHome = {
                    actions.actionToHome(from)
                },
                onCloseApp = {
                    finishActivity()
                },
                model = hiltViewModel<SplashViewModel>()
            )
        }

        composable(
            MainDestinations.ONBOARDING,
            enterTransition = NavEnterSlideEnd,
            exitTransition = NavExitSlideStart
        ) { from ->
            BackHandler {
                // Back on onboarding also exits rather than returning to splash.
                finishActivity()
            }
            // The callback named toHome is wired to the subscriptions action, so finishing
            // onboarding shows the paywall first.
            OnboardingScreen(
                toHome = { actions.actionToSubscriptions(from) },
                closeApp = finishActivity,
                viewModel = hiltViewModel()
            )
        }

        composable(
            MainDestinations.CATEGORIES,
            enterTransition = NavEnterSlideUp,
            exitTransition = NavExitSlideDown
        ) { from ->
            BackHandler {
                // Back on the home screen closes the activity.
                finishActivity()
            }
            // hiltViewModel scopes this to the categories back stack entry, so it survives trips
            // to child screens and back.
            val viewModel = hiltViewModel<CategoriesViewModel>()
            // Keyed on Unit, this runs once each time the destination enters composition.
            // Returning from templates re-runs the sync.
            LaunchedEffect(Unit) {
                // Cached categories first, then a forced update from the backend.
                viewModel.onSilentSync()
            }
            // IsLoading is shown until the first emission. Lifecycle-aware collection pauses while
            // the screen is below STARTED.
            val screenState by viewModel.screenState.collectAsStateWithLifecycle(ScreenState.IsLoading)
            val refreshState by viewModel.refreshState.collectAsStateWithLifecycle()
            // Only the pull-to-refresh state shows the refresh indicator. Selection ignores the
            // callback's second value and passes just the id. Retry and pull-to-refresh both call
            // onRefresh.
            CategoriesContent(
                screenState = screenState,
                isRefreshing = refreshState == RefreshState.OnPullToRefresh,
                onCategorySelected = { id, _ -> actions.actionToTemplates(from, id) },
                onCategoryFavourited = viewModel::onFavorite,
                onRefresh = viewModel::onRefresh,
                onAskVelnovio = { actions.actionToAskVelnovio(from) },
                toSettings = { actions.actionToSettings(from) },
                toHistory = { actions.actionToHistory(from) },
                toSearch = { actions.actionToSearch(from) },
                onRetry = viewModel::onRefresh
            )
        }
        composable(
            MainDestinations.TEMPLATES_SCREEN,
            arguments = listOf(navArgument("category") {
                // The category is an optional query parameter. Navigating to plain "templates"
                // gives -1L, which stands for no category chosen.
                type = NavType.LongType
                // -1L is also the fallback used below when the entry has no arguments.
                defaultValue = -1L
            }),
            enterTransition = {
                when (initialState.destination.route) {
                    // The enter animation depends on the previous destination's route. Arriving
                    // from categories slides up over 500 ms, matching the slide-down used when
                    // leaving back to categories. Any route not listed gets no animation.
                    MainDestinations.CATEGORIES ->
                        slideIntoContainer(SlideDirection.Up, animationSpec = tween(500))

                    // Coming back from product details slides toward End. tween(500, 0) has the
                    // same 500 ms and zero delay as the other cases.
                    MainDestinations.PRODUCT_DETAILS -> slideIntoContainer(
                        towards = SlideDirection.End,
                        animationSpec = tween(500, 0)
                    )

                    MainDestinations.SEARCH_SCREEN ->
                        slideIntoContainer(SlideDirection.Down, animationSpec = tween(500))

                    MainDestinations.HISTORY_SCREEN ->
                        slideIntoContainer(SlideDirection.End, animationSpec = tween(500))

                    else -> EnterTransition.None
                }
            },
            exitTransition = {
                when (targetState.destination.route) {
                    // Leaving for details slides toward Start, the mirror of the End slide used on
                    // return. Other targets, such as search or subscriptions, cut with no
                    // animation.
                    MainDestinations.PRODUCT_DETAILS ->
                        slideOutOfContainer(SlideDirection.Start, animationSpec = tween(500))

                    MainDestinations.CATEGORIES ->
                        slideOutOfContainer(SlideDirection.Down, animationSpec = tween(500))

                    else -> ExitTransition.None
                }
            }
        ) { from ->
            BackHandler {
                // System back and the screen's own back button both go through actionsUp, so they
                // behave the same way.
                actions.actionsUp(from)
            }
            // With no category argument this passes -1L. For example, reaching plain "templates"
            // from search gives templatesViewModel(-1L, entry).
            TemplatesScreen(
                model = templatesViewModel(from.arguments?.getLong("category") ?: -1L, from),
                toDetails = {
                    actions.actionToProductDetails(from, it)
                },
                onBack = {
                    actions.actionsUp(from)
                },
                onNavToPro = { actions.actionToSubscriptions(from) },
                analyticsWrapper = analyticsWrapper
            )
        }

        composable(
            MainDestinations.PRODUCT_DETAILS,
            arguments = listOf(navArgument("product") {
                type = NavType.LongType
                // A missing product id reaches templateDetailsViewModel as -1L.
                defaultValue = -1L
            }),
            enterTransition = NavEnterSlideEnd,
            exitTransition = NavExitSlideStart
        ) { from ->
            BackHandler {
                actions.actionsUp(from)
            }
            // Each callback value passed to toEdit becomes the edit screen's argument through
            // actionToEditResponse.
            ProductDescriptionScreen(onUpNavigate = {
                actions.actionsUp(from)
            }, onUpgrade = {
                actions.actionToSubscriptions(from)
            }, toEdit = {
                actions.actionToEditResponse(from, it)
            }, model = templateDetailsViewModel(from.arguments?.getLong("product") ?: -1L, from))
        }

        // There is no BackHandler here, so system back uses the host's default pop rather than
        // actionsUp.
        composable(
            MainDestinations.HISTORY_SCREEN,
            enterTransition = NavEnterSlideEnd,
            exitTransition = NavExitSlideStart
        ) { from ->
            HistoryScreen(
                model = hiltViewModel(),
                onBack = { actions.actionsUp(from) },
                toEdit = {
                    actions.actionToEditResponse(from, it)
                }
            )
        }

        // Settings is registered by a helper that receives the same shared actions, so it
        // navigates on the same controller.
        composeNavSettingsDestination(MainDestinations.SETTINGS_SCREEN, actions)

        composable(
            MainDestinations.SUBSCRIPTIONS_SCREEN,
            enterTransition = NavEnterSlideEnd,
            exitTransition = NavExitSlideStart
        ) { from ->
            BackHandler {
                // System back leaves the paywall as its close does: home.
                actions.actionToHome(from)
            }
            // The screen buys through its view model; leaving it (close, or after a purchase)
            // goes home, so a first run goes onboarding -> subscriptions -> categories.
            SubscriptionScreen(
                viewModel = hiltViewModel(),
                onBack = {
                    actions.actionToHome(from)
                },
                analyticsWrapper = analyticsWrapper
            )
        }

        // A search result opens product details with the id the screen reports, the same path as
        // selecting a template.
        composable(
            MainDestinations.SEARCH_SCREEN,
            enterTransition = NavEnterSlideEnd,
            exitTransition = NavExitSlideStart
        ) { from ->
            SearchScreen(
                onNavToTemplate = {
                    actions.actionToProductDetails(from, it)
                }, onBack = {
                    actions.actionsUp(from)
                }, viewModel = hiltViewModel()
            )
        }

        /**
         * Edit response screen
         */
        composable(
            MainDestinations.EDIT_RESPONSE_SCREEN,
            arguments = listOf(navArgument("chatHistory") {
                // The chat history id travels as Long, like the other query arguments here.
                type = NavType.LongType
                // Both entry points, details and history, pass a history id. If none arrives,
                // responseViewModel gets -1L.
                defaultValue = -1L
            })
        ) { from ->
            EditResponseScreen(
                onBack = {
                    actions.actionsUp(from)
                }, viewModel = responseViewModel(from.arguments?.getLong("chatHistory") ?: -1L, from)
            )
        }

        /**
         * Chat Screen
         */
        composable(
            MainDestinations.ASK_VELNOVIO_SCREEN,
            enterTransition = NavEnterSlideEnd,
            exitTransition = NavExitSlideStart
        ) { from ->
            AskVelnovioScreen(
                onBack = { actions.actionsUp(from) },
                viewModel = hiltViewModel()
            )
        }
    }
}
