/*
 * Models the entries of a conversation view: prompts, responses with their optional action
 * buttons, and source entries, each keyed by a string id. The companion of Response builds the
 * standard share, copy and delete actions. Share and copy act on the given text through the
 * context, while delete runs the caller's callback.
 */
package ai.velnovio.android.home.screens.ask.entities

import ai.velnovio.android.ui.ext.copy
import ai.velnovio.android.ui.ext.shareContent
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.IosShare

sealed class MessageItem {
    abstract val id: String

    data class Prompt(override val id: String, val text: String, val date: String) : MessageItem()
    data class Response(
        override val id: String,
        val text: String,
        val date: String,
        val actions: List<ResponseAction> = emptyList()
    ) : MessageItem() {
        companion object {
            /**
             * Builds a new list in the order share, copy, delete on each call. Each lambda keeps
             * the value passed here, so the actions always work on that exact text.
             */
            fun defaultActions(context: Context, value: String, onDelete: () -> Unit): List<ResponseAction> {
                return listOf(
                    ResponseAction(
                        icon = Icons.Default.IosShare,
                        description = "share",
                        onAction = { context.shareContent(value) }
                    ),
                    ResponseAction(
                        icon = Icons.Default.ContentCopy,
                        description = "copy",
                        onAction = { context.copy(value) }
                    ),
                    ResponseAction(
                        icon = Icons.Default.DeleteOutline,
                        description = "delete",
                        onAction = onDelete
                    )
                )
            }
        }
    }

    /**
     * The sources an answer drew on; removed from the view together with the answer it belongs to.
     */
    data class Source(override val id: String) : MessageItem()
}
