package ai.velnovio.android.navigation

import ai.velnovio.android.start.splash.SplashScreen
import ai.velnovio.android.start.splash.SplashViewModel
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NavGraph(
    modifier: Modifier = Modifier,
    finishActivity: () -> Unit = {},
    navController: NavHostController = rememberAnimatedNavController(),
    startDestination: String = "splash",
    analyticsWrapper: AnalyticsWrapper,
) {
    // Keyed on navController, so the actions object is rebuilt only when a different controller is
    // passed in, not on every recomposition.
    val actions = remember(navController) { NavigationActions(navController) }
    // startDestination defaults to "splash" and must match one of the routes registered below.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable("splash") { from ->
            BackHandler {
                // Back on the splash screen closes the activity instead of popping, since splash
                // is the start destination and has nothing beneath it.
                finishActivity()
            }
            SplashScreen(
                actionToSplash = { actions.actionToOnboarding(from) }, actionToHome = {
                    actions.actionToHome(from)
                },
                actionToBackground = {
                    finishActivity()
                },
                viewModel = hiltViewModel<SplashViewModel>()
            )
        }

        composable(
            "onboarding",
            enterTransition = { navigationEnterSlideTransition(this) },
            exitTransition = { navigationExitSlideTransition(this) }
        ) { from ->
            BackHandler {
                // Back on onboarding also closes the activity rather than returning to splash.
                finishActivity()
            }
            OnBoardingScreen(
                onFinish = { actions.actionToSubscription(from) }
            )
        }

        composable(
            "categories",
            enterTransition = enterFromDownTransition,
            exitTransition = exitToDownTransition
        ) { from ->
            CategoryListContentViewRoute(
                finishActivity = finishActivity,
                actionToCategoriesList = { actions.actionToProductDetails(from, it) },
                onMore = { AskVelnovioUtils.showRateUs(it, analyticsWrapper) },
                onCreate = { actions.actionToCreateScreen(from) },
                actionToSearch = { actions.actionToSearch(from) },
                actionToAccountDetails = { actions.actionToAccountDetails(from) }
            )
        }
        composable(
            "templates?category={category}",
            arguments = listOf(navArgument("category") {
                // The category is an optional query parameter. Navigating to plain "templates"
                // gives -1, which stands for no category chosen.
                type = NavType.IntType
                defaultValue = -1
            }),
            enterTransition = {
                when (targetState.destination.route) {
                    "categories" ->
                        slideIntoContainer(SlideDirection.Up, animationSpec = tween(500))

                    // The enter animation is picked by matching the route string. A route with no
                    // case here gets EnterTransition.None.
                    Destinations.CREATE_SCREEN -> slideIntoContainer(
                        towards = SlideDirection.End,
                        animationSpec = tween(500, 0)
                    )

                    "search" ->
                        slideIntoContainer(SlideDirection.Down, animationSpec = tween(500))

                    "history" ->
                        slideIntoContainer(SlideDirection.End, animationSpec = tween(500))

                    else -> EnterTransition.None
                }
            },
            exitTransition = {
                when (targetState.destination.route) {
                    "productDetails?product={product}" ->
                        slideOutOfContainer(SlideDirection.Start, animationSpec = tween(500))

                    "categories" ->
                        slideOutOfContainer(SlideDirection.Down, animationSpec = tween(500))

                    else -> ExitTransition.None
                }
            }
        ) { from ->
            BackHandler {
                // System back and the screen's own up action both go through actionsUp with this
                // entry, so they behave the same.
                actions.actionsUp(from)
            }
            ProductListContentRoute(
                actionToProductDetails = {
                    actions.actionToProductDetails(from, it)
                },
                actionsUp = {
                    actions.actionsUp(from)
                },
                onMore = { AskVelnovioUtils.showRateUs(it, analyticsWrapper) }
            )
        }

        composable(
            "productDetails?product={product}",
            arguments = listOf(navArgument("product") {
                // Product ids travel as Long. When the query parameter is absent the argument
                // reads -1L.
                type = NavType.LongType
                defaultValue = -1L
            }),
            enterTransition = { navigationEnterSlideTransition(this) },
            exitTransition = { navigationExitSlideTransition(this) }
        ) { from ->
            BackHandler {
                // Back here pops through actionsUp like the in-screen up action, instead of
                // closing the activity.
                actions.actionsUp(from)
            }
            ProductDetailsContentViewRoute(actionToAccountDetails = {
                actions.actionToAccountDetails(from)
            }, actionToSearch = {}, actionToCreate = {
                actions.actionToCreateScreen(from)
            }, actionsUp = {
                actions.actionsUp(from)
            }, actionToOnboarding = {
                actions.actionToOnboarding(from)
            }, onCopy = {

            }, onKeepGenerating = {

            }, onClear = {
            })
        }

        composable(
            "history",
            enterTransition = { navigationEnterSlideTransition(this) },
            exitTransition = { navigationExitSlideTransition(this) }
        ) { from ->
            ChatHistoryRoute(
                actionsUp = { actions.actionsUp(from) },
                actionToProductDetails = {
                    actions.actionsUp(from)
                }
            )
        }

        composable(
            "settings",
            enterTransition = { navigationEnterSlideTransition(this) },
            exitTransition = { navigationExitSlideTransition(this) }
        ) { from ->
            SettingsRoute(
                actionToOnboarding = {
                    actions.actionToOnboarding(from)
                },
                onBack = {
                    actions.actionsUp(from)
                }
            )
        }

        composable(
            "subscriptions",
            enterTransition = { navigationEnterSlideTransition(this) },
            exitTransition = { navigationExitSlideTransition(this) }
        ) { from ->
            val activity = LocalContext.current as? Activity
            // activity is null when LocalContext is not an Activity. requireNotNull then throws,
            // but only on the purchase path, not when id is null.
            VelnovioSubscriptionRoute(
                onSubscribe = { id ->
                    id?.run {
                        AskVelnovioUtils.onPurchase(
                            activity = requireNotNull(activity),
                            product = this,
                            analyticsWrapper = analyticsWrapper
                        )
                    } ?: run {
                        // A null id from onSubscribe skips the purchase and goes to onboarding.
                        actions.actionToOnboarding(from)
                    }
                },
                finishActivity = {
                    actions.actionToOnboarding(from)
                },
                actionToOnboarding = {
                    actions.actionToOnboarding(from)
                },
                actionToHome = {
                    actions.actionToOnboarding(from)
                }
            )
        }

        composable(
            "search",
            enterTransition = { navigationEnterSlideTransition(this) },
            exitTransition = { navigationExitSlideTransition(this) }
        ) { from ->
            SearchRoute(
                onQueryGenerated = {
                    actions.actionToEditResponse(from, it)
                }, onBack = {
                    actions.actionsUp(from)
                }
            )
        }

        /**
         * Edit response screen
         */
        composable(
            "editResponse?chatHistory={chatHistory}",
            arguments = listOf(navArgument("chatHistory") {
                // ChatHistory is passed as a Parcelable argument. No default is declared for it,
                // unlike the other query arguments here.
                type = NavType.ParcelableType(ChatHistory::class.java)
            })
        ) { from ->
            EditResponseViewRoute(
                onBack = {
                    actions.actionsUp(from)
                }, actionToProductDetails = {
                    actions.actionToProductDetails(from, it)
                }
            )
        }

        /**
         * Chat Screen
         */
        composable(
            "askVelnovio",
            enterTransition = { navigationEnterSlideTransition(this) },
            exitTransition = { navigationExitSlideTransition(this) }
        ) { from ->
            AskVelnovioChatRoute(
                actionToCategoryScreen = { actions.actionToCategory(from) },
                actionToEdit = { actions.actionToEditResponse(from, it) },
                onBack = { actions.actionsUp(from) }
            )
        }
    }
}
