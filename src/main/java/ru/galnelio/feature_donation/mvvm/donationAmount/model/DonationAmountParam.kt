/*
 * Parcelable argument that carries a result key, a user id and a done-button style into the
 * donation amount screen, with hand-written value equality and parcel round-tripping.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.model

import android.os.Parcel
import android.os.Parcelable

class DonationAmountParam(
  val resultKey: String = "donationAmountResultKey",
  val userId: Long,
  val doneButton: DoneButton,
) : Parcelable {

  enum class DoneButton { TICK, NEXT }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DonationAmountParam) return false

    if (resultKey != other.resultKey) return false
    if (userId != other.userId) return false
    if (doneButton != other.doneButton) return false

    return true
  }

  /**
   * Hashes the same three fields that equals compares, using the usual 31 multiplier, so params
   * that are equal also hash alike.
   */
  override fun hashCode(): Int {
    var result = resultKey.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + doneButton.hashCode()
    return result
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must match createFromParcel: a string, then a long, then the enum's name,
   * which is read back with valueOf.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(resultKey)
      writeLong(userId)
      writeString(doneButton.name)
    }
  }

  override fun toString(): String {
    return "DonationAmountParam(resultKey=$resultKey, userId=$userId, doneButton=$doneButton)"
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<DonationAmountParam> {
      // readString is asserted non-null, and valueOf throws if the stored name matches no
      // DoneButton constant.
      override fun createFromParcel(parcel: Parcel) = DonationAmountParam(
        resultKey = parcel.readString()!!,
        userId = parcel.readLong(),
        doneButton = DoneButton.valueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int): Array<DonationAmountParam?> {
        return arrayOfNulls(size)
      }
    }
  }
}
