/*
 * Carries one template's display data as an immutable value that Android can pass through a
 * Parcel; writeToParcel and the nested Creator must handle the same six fields in the same order.
 */
package ai.velnovio.android.home.screens.products.entities

import android.os.Parcel
import android.os.Parcelable

data class TemplateItemView(
    val icon: String,
    val title: String,
    val description: String,
    val id: Long,
    val isFavourite: Boolean,
    val isPro: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(icon)
        writeString(title)
        writeString(description)
        writeLong(id)
        // Booleans are stored as ints, 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (isFavourite) 1 else 0)
        writeInt(if (isPro) 1 else 0)
    }

    class Creator : Parcelable.Creator<TemplateItemView> {
        override fun createFromParcel(parcel: Parcel): TemplateItemView {
            return TemplateItemView(
                icon = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                id = parcel.readLong(),
                isFavourite = parcel.readInt() != 0,
                isPro = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TemplateItemView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateItemView> = Creator()
    }
}
