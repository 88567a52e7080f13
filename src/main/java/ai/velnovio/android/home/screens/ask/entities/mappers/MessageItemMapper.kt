/*
 * Maps a conversation message DTO to a MessageItem, choosing Prompt or Response by the message
 * role; both carry the id, the text and a relative timestamp.
 */
package ai.velnovio.android.home.screens.ask.entities.mappers

import ai.velnovio.android.domain.entities.ConversationMessageDTO
import ai.velnovio.android.home.screens.ask.entities.MessageItem
import ai.velnovio.android.ui.ext.timestampRelative
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The application context is held only to build the default actions of Response items.
 */
class MessageItemMapper @Inject constructor(@ApplicationContext private val context: Context) {

    operator fun invoke(
        conversationMessageDTO: ConversationMessageDTO,
        onDelete: () -> Unit = {},
    ) = conversationMessageDTO.let {
        val timestamp = it.createdAt.timestampRelative()
        // Only the exact role "user" yields a Prompt; any other role becomes a Response whose
        // actions get the text and onDelete, a no-op by default.
        when (it.role) {
            "user" -> MessageItem.Prompt(
                id = it.id,
                text = it.text,
                date = timestamp,
            )

            else -> MessageItem.Response(
                id = it.id,
                text = it.text,
                date = timestamp,
                actions = MessageItem.Response.defaultActions(
                    context = context,
                    value = it.text,
                    onDelete = onDelete
                )
            )
        }
    }
}
