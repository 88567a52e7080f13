/*
 * Parcelable option text with a selection flag that defaults to unselected.
 */
package ai.velnovio.android.history.edit.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegenerateOptionItem(
    val text: String,
    val isSelected: Boolean = false
) : Parcelable
