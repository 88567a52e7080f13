/*
 * Draws a side drawer that lists conversations. Tapping a row selects it and closes the drawer, a
 * button starts a new session, and each row can be swiped left to show edit and delete actions.
 * ConversationsDrawer builds the sheet and, for each item, lays a swipeable row under a
 * MenuActions overlay whose visibility follows that row's swipe state. Each action passes the item
 * id upward and then animates the row back to closed on the given coroutine scope. All selecting,
 * creating, editing and deleting is left to the caller through callbacks.
 */
package ai.velnovio.android.home.screens.ask.components

import ai.velnovio.android.home.R
import ai.velnovio.android.home.screens.ask.entities.ConversationItem
import ai.velnovio.android.ui.components.ActiveConversationCircle
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A row counts as selected when its id equals selectedItem, and that also lights its activity
 * circle; if no id matches, no row is highlighted. The scope defaults to one remembered with this
 * composition and is used only to run the close animation after an action.
 */
@ExperimentalMaterialApi
@Composable
fun ConversationsDrawer(
    onCloseDrawer: () -> Unit = {},
    items: List<ConversationItem>,
    selectedItem: Long,
    onSelectedItem: (Long) -> Unit = {},
    onStartNewSession: () -> Unit = {},
    onEditPressed: (Long) -> Unit = {},
    onDeletePressed: (Long) -> Unit = {},
    scope: CoroutineScope = rememberCoroutineScope()
) {
    // Only the end-side corners are rounded, so the sheet's inner edge keeps its rounded corners
    // while its outer edge stays square.
    ModalDrawerSheet(
        drawerShape = RoundedCornerShape(
            topStart = 0.dp, topEnd = 20.dp,
            bottomEnd = 20.dp, bottomStart = 0.dp
        ),
        drawerContainerColor = MaterialTheme.colorScheme.tertiary,
        drawerContentColor = MaterialTheme.colorScheme.onBackground
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // The back arrow only calls onCloseDrawer. Its null content description gives it no spoken
        // label.
        IconButton(
            onClick = onCloseDrawer
        ) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The title gets the same item padding as the drawer rows so its text lines up with them.
        Text(
            text = stringResource(R.string.chats_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(NavigationDrawerItemDefaults.ItemPadding),
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        // onStartNewSession runs before onCloseDrawer, so the caller can set up the new session
        // while the drawer is still open.
        OutlinedButton(
            onClick = {
                onStartNewSession()
                onCloseDrawer()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(NavigationDrawerItemDefaults.ItemPadding),
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.onBackground
            ),
            border = BorderStroke(
                1.dp,
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
            )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Outlined.Add,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = stringResource(R.string.add_new_chat)
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The rows sit in a plain scrolling Column rather than a lazy list, so every item is
        // composed whether or not it is on screen.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // No key is given, so the state remembered inside this loop belongs to a row's
            // position in the list, not to its conversation id.
            items.forEach { conversationItem ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    // false is the closed anchor at offset 0 and true is the open anchor at -200.
                    val swipeState =
                        rememberSwipeableState(initialValue = false)
                    val menuVisible = remember { mutableStateOf(false) }
                    // The anchors are raw pixels, not dp, so the physical swipe distance depends
                    // on screen density. With a 0.3 fractional threshold, a release more than 60px
                    // (30% of 200) from the current anchor settles at the other anchor. A fling
                    // faster than the default velocity threshold settles in its direction.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            // Swiping the row left by 200px opens its actions
                            .swipeable(
                                state = swipeState,
                                anchors = mapOf(0f to false, -200f to true),
                                thresholds = { _, _ -> FractionalThreshold(0.3f) },
                                orientation = Orientation.Horizontal,
                                resistance = null,
                                velocityThreshold = SwipeableDefaults.VelocityThreshold
                            )
                            .offset {
                                // The content moves by the current drag offset, rounded to whole
                                // pixels. For example, -120.4f becomes -120, and the vertical
                                // shift stays 0.
                                IntOffset(
                                    swipeState.offset.value.roundToInt(),
                                    0
                                )
                            }
                    ) {
                        // Both container colors are transparent, so the selected row stands out
                        // only through its text color and its activity circle.
                        NavigationDrawerItem(
                            label = {
                                ConversationRowItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    item = conversationItem
                                )
                            },
                            selected = selectedItem == conversationItem.id,
                            onClick = {
                                onSelectedItem(conversationItem.id)
                                onCloseDrawer()
                            },
                            modifier = Modifier.fillMaxSize(),
                            icon = {
                                ActiveConversationCircle(
                                    modifier = Modifier.size(8.dp),
                                    isActive = selectedItem == conversationItem.id
                                )
                            },
                            shape = RoundedCornerShape(0.dp),
                            colors = NavigationDrawerItemDefaults.colors(
                                selectedContainerColor = Color.Transparent,
                                unselectedContainerColor = Color.Transparent,
                                selectedTextColor = MaterialTheme.colorScheme.onBackground,
                                unselectedTextColor = MaterialTheme.colorScheme.secondary
                            )
                        )
                    }
                    // currentValue only changes once the row settles on an anchor. During a settle
                    // animation the menu is therefore shown when the row started closed and hidden
                    // when it started open. This write happens during composition, so changing it
                    // triggers another recomposition.
                    if (swipeState.isAnimationRunning) {
                        menuVisible.value = !swipeState.currentValue
                    }
                    // The menu is drawn after the swipeable column inside the same Box, so it sits
                    // on top and fills the full row. Because MenuActions is end-aligned, its
                    // buttons cover the right-hand part of the row that the left swipe uncovers.
                    Column {
                        AnimatedVisibility(
                            visible = menuVisible.value,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // Each action calls the caller's callback with the item id first and
                            // then launches the close animation. The callback therefore returns
                            // before the row has finished sliding back.
                            MenuActions(
                                modifier = Modifier.fillMaxSize(),
                                onDeletePressed = {
                                    onDeletePressed(conversationItem.id)
                                    scope.launch {
                                        swipeState.animateTo(false)
                                    }
                                },
                                onEditPressed = {
                                    onEditPressed(conversationItem.id)
                                    scope.launch {
                                        swipeState.animateTo(false)
                                    }
                                }
                            )
                        }
                    }
                }
                // One inset divider follows each row, including the last one.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = MaterialTheme.spacing.large),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
                )
            }
        }
    }
}

/**
 * Shows two 48dp square buttons aligned to the end of the given modifier's area, edit first and
 * then delete on a red background. Neither icon has a content description, and both callbacks do
 * nothing by default.
 */
@Composable
fun MenuActions(
    modifier: Modifier = Modifier,
    onDeletePressed: () -> Unit = {},
    onEditPressed: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The theme background makes the button opaque, so the row content sliding underneath does
        // not show through.
        IconButton(
            onClick = onEditPressed,
            modifier = Modifier
                .size(48.dp)
                .background(MaterialTheme.colorScheme.background)
        ) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null
            )
        }
        IconButton(
            onClick = onDeletePressed,
            modifier = Modifier
                .size(48.dp)
                .background(Color(0xFFFF3E3E))
        ) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null
            )
        }
    }
}
