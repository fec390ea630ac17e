/*
 * Carries the dialog's flag and message resource id through a Parcel by writing two ints and
 * reading them back in the same order.
 */
package ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class SubscriptionPlusEditParam(
    val isShowNegativeButton: Boolean,
    @StringRes val messageResId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The Boolean is stored as an int, 1 for true and 0 for false. createFromParcel treats
            // any nonzero value as true and must read the fields in this order.
            writeInt(if (isShowNegativeButton) 1 else 0)
            writeInt(messageResId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPlusEditParam> {

        override fun createFromParcel(source: Parcel): SubscriptionPlusEditParam {
            return with(source) {
                SubscriptionPlusEditParam(
                    isShowNegativeButton = readInt() != 0,
                    messageResId = readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<SubscriptionPlusEditParam?> {
            return arrayOfNulls(size)
        }
    }
}
