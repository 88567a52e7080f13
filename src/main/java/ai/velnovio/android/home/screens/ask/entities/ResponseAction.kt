/*
 * Pairs an icon and its description with a click handler, no-op by default.
 */
package ai.velnovio.android.home.screens.ask.entities

import androidx.compose.ui.graphics.vector.ImageVector

data class ResponseAction(val icon: ImageVector, val description: String, val onAction: () -> Unit = {})
