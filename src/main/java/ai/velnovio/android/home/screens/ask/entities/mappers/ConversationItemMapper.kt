/*
 * Converts a ConversationDTO into a ConversationItem for display, through a stateless injectable
 * mapper that is called like a function.
 */
package ai.velnovio.android.home.screens.ask.entities.mappers

import ai.velnovio.android.domain.entities.ConversationDTO
import ai.velnovio.android.home.screens.ask.entities.ConversationItem
import ai.velnovio.android.ui.ext.timestampRelative
import javax.inject.Inject

class ConversationItemMapper @Inject constructor() {

    operator fun invoke(conversationMessageDTO: ConversationDTO) = conversationMessageDTO.let {
        // The DTO's text becomes the title, and createdAt is formatted by timestampRelative.
        ConversationItem(
            id = it.id,
            title = it.text,
            date = it.createdAt.timestampRelative()
        )
    }
}
