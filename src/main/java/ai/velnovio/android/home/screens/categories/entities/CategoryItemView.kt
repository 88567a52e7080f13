/*
 * One row of the categories screen, Parcelable so it can be passed between components, with an
 * optional string icon and an optional drawable resource id.
 */
package ai.velnovio.android.home.screens.categories.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryItemView(
    val name: String,
    val icon: String? = null,
    val iconRes: Int? = null,
    val subtitle: String,
    val id: Long,
    val isFavourite: Boolean,
    val canFavourite: Boolean
): Parcelable
