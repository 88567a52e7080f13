/*
 * Parcelable pair of a category's numeric id and its title.
 */
package ai.velnovio.android.history.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryHistoryItem(
    val id: Long,
    val title: String
) : Parcelable
