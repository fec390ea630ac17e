/*
 * Payment method enum written to a Parcel as its constant name and restored with valueOf, so
 * renaming a constant breaks reading parcels written earlier; CREATOR is the static field Android
 * looks up.
 */
package ru.galnelio.libs_cloudtips.helpers

import android.os.Parcel
import android.os.Parcelable

/**
 * Тип оплаты
 * */
enum class PayType : Parcelable {
    GOOGLEPAY,
    TINKOFFPAY,
    CARD,
    SBP;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class Creator : Parcelable.Creator<PayType> {
        override fun createFromParcel(parcel: Parcel): PayType {
            return PayType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayType> = Creator()
    }
}
