/*
 * Parcelable screen state holding subscription items, empty by default, so it can be saved and
 * restored.
 */
package ai.velnovio.android.playStore.subs

import ai.velnovio.android.playStore.subs.entities.SubscriptionItemView
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionScreenState(
    val items : List<SubscriptionItemView> = listOf()
) : Parcelable
