/*
 * Holds two optional strings that kotlinx.serialization can decode and that Android components can
 * pass to each other as a Parcelable, written and rebuilt by a hand-written Creator.
 */
package ru.galnelio.libs_cloudtips.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PaymentExternalData(
    val identifier: String? = null,
    val universalLinkUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(universalLinkUrl)
    }

    class Creator : Parcelable.Creator<PaymentExternalData> {
        /**
         * Reads the strings in the same order writeToParcel wrote them; if either side's order
         * changed, identifier and universalLinkUrl would swap.
         */
        override fun createFromParcel(parcel: Parcel): PaymentExternalData {
            return PaymentExternalData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentExternalData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentExternalData> = Creator()
    }
}
