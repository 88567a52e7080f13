/*
 * Binds one message to a no-argument callback that asks the view model to delete it by id.
 */
package ai.velnovio.android.home.screens.ask

import ai.velnovio.android.domain.entities.ConversationMessageDTO

internal class DeleteMessageAction(private val model: AskVelnovioViewModel, private val message: ConversationMessageDTO) : () -> Unit {
    override fun invoke() {
        model.onDeleteMessage(message.id)
    }
}
