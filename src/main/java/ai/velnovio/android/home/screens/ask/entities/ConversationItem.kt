/*
 * Holds one conversation's title, its numeric id and its date as text.
 */
package ai.velnovio.android.home.screens.ask.entities

data class ConversationItem(
    val title: String,
    val id: Long,
    val date: String,
)
