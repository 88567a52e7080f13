/*
 * Describes the settings screen's rows as a sealed set of kinds, so a when over Setting can cover
 * every case. Each kind writes its title, then any icon, tile colour and flag, to a Parcel, and
 * its own CREATOR reads them back in the same order. No kind tag is written, so whoever reads a
 * Setting must already know which kind's CREATOR to use.
 */
package ai.velnovio.android.settings.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the settings screen: a title and, by kind, an icon, a tile colour and what a tap
 * does. An action is code, so it is not written to a Parcel: an entry read back from a Parcel
 * does nothing when tapped.
 */
sealed class Setting : Parcelable {
  /**
   * A string resource id; every kind has one and writes it first.
   */
  @get:StringRes
  abstract val title: Int

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The subscription row: "Upgrade to Plus" for a free user, subscription management for a
   * subscriber (isPremium). Its tap is handled by the screen.
   */
  class Subscription(
    @StringRes textId: Int,
    @DrawableRes iconId: Int,
    backgroundColor: ParcelableColor,
    isPremium: Boolean,
  ) : Setting() {
    override val title: Int = textId
    @DrawableRes
    val icon: Int = iconId
    val color: ParcelableColor = backgroundColor
    val hasSubscription: Boolean = isPremium

    /**
     * Fields go out as title, icon, colour (one Long) and hasSubscription as 1 or 0;
     * createFromParcel must read in exactly this order, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(title)
      parcel.writeInt(icon)
      color.writeToParcel(parcel, flags)
      parcel.writeInt(if (hasSubscription) 1 else 0)
    }

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's static CREATOR field; a
     * companion with another name would not be found.
     */
    companion object CREATOR : Parcelable.Creator<Subscription> {
      override fun createFromParcel(parcel: Parcel): Subscription {
        // Named arguments map the reads onto parameters, but the reads still run top to bottom,
        // matching the write order.
        return Subscription(
          textId = parcel.readInt(),
          iconId = parcel.readInt(),
          backgroundColor = ParcelableColor.CREATOR.createFromParcel(parcel),
          isPremium = parcel.readInt() == 1
        )
      }

      override fun newArray(size: Int): Array<Subscription?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * A row with an icon on a coloured tile.
   */
  class SettingsAction(
    @StringRes textId: Int,
    @DrawableRes iconId: Int,
    backgroundColor: ParcelableColor,
    val action: () -> Unit = {},
  ) : Setting() {
    override val title: Int = textId
    @DrawableRes
    val icon: Int = iconId
    val color: ParcelableColor = backgroundColor

    // Same layout as Subscription minus the trailing flag: title, icon, colour.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(title)
      parcel.writeInt(icon)
      color.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SettingsAction> {
      override fun createFromParcel(parcel: Parcel): SettingsAction {
        return SettingsAction(
          textId = parcel.readInt(),
          iconId = parcel.readInt(),
          backgroundColor = ParcelableColor.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<SettingsAction?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * A social network link: its own icon, no tile colour.
   */
  class SocialMediaAction(
    @StringRes textId: Int,
    @DrawableRes iconId: Int,
    val action: () -> Unit = {},
  ) : Setting() {
    override val title: Int = textId
    @DrawableRes
    val icon: Int = iconId

    // Two ints only, title then icon; no colour.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(title)
      parcel.writeInt(icon)
    }

    companion object CREATOR : Parcelable.Creator<SocialMediaAction> {
      override fun createFromParcel(parcel: Parcel): SocialMediaAction {
        return SocialMediaAction(
          textId = parcel.readInt(),
          iconId = parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<SocialMediaAction?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * A text link to the terms of use or the privacy policy.
   */
  class TermsPrivacy(
    @StringRes textId: Int,
    val action: () -> Unit = {},
  ) : Setting() {
    override val title: Int = textId

    // The title id is the whole parcel for this kind.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(title)
    }

    companion object CREATOR : Parcelable.Creator<TermsPrivacy> {
      override fun createFromParcel(parcel: Parcel): TermsPrivacy {
        return TermsPrivacy(textId = parcel.readInt())
      }

      override fun newArray(size: Int): Array<TermsPrivacy?> {
        return arrayOfNulls(size)
      }
    }
  }
}
