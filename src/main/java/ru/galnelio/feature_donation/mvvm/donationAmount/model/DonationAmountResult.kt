/*
 * Carries a user id and a donation amount as a Parcelable, so the pair can be passed through a
 * Bundle or Intent.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.model

import android.os.Parcel
import android.os.Parcelable

data class DonationAmountResult(
    val userId: Long,
    val amount: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeInt(amount)
    }

    companion object CREATOR : Parcelable.Creator<DonationAmountResult> {
        override fun createFromParcel(parcel: Parcel): DonationAmountResult {
            // Reads must follow the write order in writeToParcel, Long first and then Int;
            // swapping them would misread both fields.
            return DonationAmountResult(parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DonationAmountResult?> {
            return arrayOfNulls(size)
        }
    }
}
