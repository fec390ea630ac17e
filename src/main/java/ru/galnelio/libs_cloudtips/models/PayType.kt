/*
 * Payment-method enum made Parcelable by writing its constant name as a string and reading it back
 * through valueOf.
 */
package ru.galnelio.libs_cloudtips.models

import android.os.Parcel
import android.os.Parcelable

enum class PayType : Parcelable {
    CARD,
    GOOGLEPAY,
    TPAY,
    SBP;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
    }

    class Creator : Parcelable.Creator<PayType> {

        override fun createFromParcel(parcel: Parcel): PayType {
            // Throws if the string is null or names no constant, for example after a constant is
            // renamed.
            return valueOf(parcel.readString()!!)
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
