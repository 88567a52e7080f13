package ai.velnovio.android.home.screens.ask.entities

import ai.velnovio.android.home.R
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Builds the page title from the currently selected conversation.
 * Falls back to the default title if no conversation matches the selected id.
 */
class AskVelnovioPageTitle @Inject constructor(
    @ApplicationContext private val context: Context
) {
    operator fun invoke(
        list: List<ConversationItem>,
        selectedId: Long,
    ): String {
        // On duplicate ids the first match wins. An empty list or an id with no match gives the
        // default title.
        val chat: ConversationItem? = list.firstOrNull { it.id == selectedId }

        return chat?.title ?: context.getString(R.string.ask_velnovio_title)
    }
}
