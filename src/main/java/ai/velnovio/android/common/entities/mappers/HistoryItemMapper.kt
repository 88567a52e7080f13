/*
 * Turns a HistoryDTO into a HistoryItemView, formatting the date with timestampRelative and
 * binding share and copy actions to the entry's title.
 */
package ai.velnovio.android.common.entities.mappers

import ai.velnovio.android.common.entities.HistoryItemView
import ai.velnovio.android.domain.entities.HistoryDTO
import ai.velnovio.android.ui.ext.copy
import ai.velnovio.android.ui.ext.shareContent
import ai.velnovio.android.ui.ext.timestampRelative
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HistoryItemMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Both callbacks capture the application context and act only on the title.
     */
    operator fun invoke(historyDTO: HistoryDTO) = historyDTO.run {
        // isStillGenerating is not passed, so every mapped item keeps its default of true.
        HistoryItemView(
            id = id,
            title = title,
            date = date.timestampRelative(),
            onShare = {
                context.shareContent(
                    title,
                )
            },
            onCopy = {
                context.copy(title)
            }
        )
    }
}
