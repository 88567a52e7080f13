/*
 * Holds one history entry for display, together with share and copy callbacks, and makes it
 * Parcelable by writing each field to a Parcel and reading the fields back in the same order.
 */
package ai.velnovio.android.common.entities

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class HistoryItemView(
    val id: Long,
    val title: String,
    val date: String,
    val isStillGenerating: Boolean = true,
    val onShare: () -> Unit = {},
    val onCopy: () -> Unit = {}
) : Parcelable {
    // Fields must be read in exactly the order writeToParcel writes them, and any nonzero int
    // becomes true for isStillGenerating.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readSerializable() as () -> Unit,
        parcel.readSerializable() as () -> Unit,
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(date)
        out.writeInt(if (isStillGenerating) 1 else 0)
        out.writeSerializable(onShare as Serializable)
        out.writeSerializable(onCopy as Serializable)
    }

    override fun describeContents(): Int = 0

    // Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<HistoryItemView> {
        override fun createFromParcel(parcel: Parcel) = HistoryItemView(parcel)
        override fun newArray(size: Int): Array<HistoryItemView?> = arrayOfNulls(size)
    }
}
