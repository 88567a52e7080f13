/*
 * Carries a Compose colour through a Parcel as one 64-bit number. writeToParcel and
 * CREATOR.createFromParcel must stay symmetric: one Long out, one Long in.
 */
package ai.velnovio.android.settings.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color

/**
 * A Compose [Color] that can be written to a Parcel: its packed value goes in as a Long.
 */
data class ParcelableColor(val color: Color) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // toLong keeps all 64 bits of the unsigned packed value, and toULong on read restores them, so
    // the colour comes back exactly.
    parcel.writeLong(color.value.toLong())
  }

  companion object CREATOR : Parcelable.Creator<ParcelableColor> {
    override fun createFromParcel(parcel: Parcel): ParcelableColor {
      return ParcelableColor(Color(parcel.readLong().toULong()))
    }

    override fun newArray(size: Int): Array<ParcelableColor?> {
      return arrayOfNulls(size)
    }
  }
}
