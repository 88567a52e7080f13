/*
 * Carries one subscription product's display and purchase data as a Parcelable value.
 * writeToParcel writes the fields one by one, and the companion CREATOR rebuilds them in the same
 * order. offerAmount and offerId may be null, and the other six strings must not be.
 */
package ai.velnovio.android.playStore.subs.entities

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionItemView(
    val id: String,
    val name: String,
    val description: String,
    val offerAmount: String? = null,
    val defaultAmount: String,
    val basePlanId: String,
    val offerId: String? = null,
    val offerToken: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubscriptionItemView> {
        override fun createFromParcel(parcel: Parcel): SubscriptionItemView {
            // Reads must match the order of writeToParcel. Each !! throws if a non-null field
            // comes back as null, while the fourth and seventh reads stay nullable.
            return SubscriptionItemView(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscriptionItemView?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(offerAmount)
        parcel.writeString(defaultAmount)
        parcel.writeString(basePlanId)
        parcel.writeString(offerId)
        parcel.writeString(offerToken)
    }
}
