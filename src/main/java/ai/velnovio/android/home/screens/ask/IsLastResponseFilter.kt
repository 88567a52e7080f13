/*
 * A predicate that accepts an item only when it is a response at the final index of the captured
 * list.
 */
package ai.velnovio.android.home.screens.ask

import ai.velnovio.android.home.screens.ask.entities.MessageItem

internal class IsLastResponseFilter(private val messageItems: List<MessageItem>) : (MessageItem) -> Boolean {
    override fun invoke(it: MessageItem): Boolean {
        return if (it is MessageItem.Response) {
            // Because indexOf returns the first equal match, an equal response that appears
            // earlier makes the last one fail.
            messageItems.indexOf(it) == messageItems.size - 1
        } else false
    }
}
