/*
 * Carries the settings screen state (a version string, one subscription entry and three lists of
 * rows) across a Parcel and rebuilds it. writeToParcel writes the fields in a fixed order, and
 * each list goes out as its size followed by its items. createFromParcel reads them back in that
 * same order, so any change to one method must be mirrored in the other or later reads will
 * misalign.
 */
package ai.velnovio.android.settings.entities

import android.os.Parcel
import android.os.Parcelable

data class SettingsScreenState(
  val appVersion: String,
  val subscriptions: Setting.Subscription,
  val secondary: List<Setting.SettingsAction>,
  val social: List<Setting.SocialMediaAction>,
  val terms: List<Setting.TermsPrivacy>
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Layout is appVersion, then the subscription entry, then secondary, social and terms, each as
   * an int count followed by that many items.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(appVersion)
    subscriptions.writeToParcel(parcel, flags)

    parcel.writeInt(secondary.size)
    secondary.forEach { it.writeToParcel(parcel, flags) }

    parcel.writeInt(social.size)
    social.forEach { it.writeToParcel(parcel, flags) }

    parcel.writeInt(terms.size)
    terms.forEach { it.writeToParcel(parcel, flags) }
  }

  companion object CREATOR : Parcelable.Creator<SettingsScreenState> {
    override fun createFromParcel(parcel: Parcel): SettingsScreenState {
      // The !! throws if the string read back is null, which cannot happen here because appVersion
      // is non-null when written.
      val appVersion = parcel.readString()!!
      val subscriptions = Setting.Subscription.CREATOR.createFromParcel(parcel)

      // The count written before each list drives repeat, so a zero count yields an empty list and
      // consumes no item data.
      val secondarySize = parcel.readInt()
      val secondary = mutableListOf<Setting.SettingsAction>()
      repeat(secondarySize) {
        secondary.add(Setting.SettingsAction.CREATOR.createFromParcel(parcel))
      }

      val socialSize = parcel.readInt()
      val social = mutableListOf<Setting.SocialMediaAction>()
      repeat(socialSize) {
        social.add(Setting.SocialMediaAction.CREATOR.createFromParcel(parcel))
      }

      val termsSize = parcel.readInt()
      val terms = mutableListOf<Setting.TermsPrivacy>()
      repeat(termsSize) {
        terms.add(Setting.TermsPrivacy.CREATOR.createFromParcel(parcel))
      }

      // The rebuilt lists are mutable lists but are exposed only through the read-only List type.
      return SettingsScreenState(
          appVersion = appVersion,
          subscriptions = subscriptions,
          secondary = secondary,
          social = social,
          terms = terms
      )
    }

    override fun newArray(size: Int): Array<SettingsScreenState?> {
      return arrayOfNulls(size)
    }
  }
}
