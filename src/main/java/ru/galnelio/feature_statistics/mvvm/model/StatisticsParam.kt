/*
 * Carries a single user id as a Parcelable value, written as one string and read back through
 * CREATOR. Equality, hash code and text form all depend only on that id, so two instances with the
 * same id are interchangeable.
 */
package ru.galnelio.feature_statistics.mvvm.model

import android.os.Parcel
import android.os.Parcelable

class StatisticsParam(
    val userId: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticsParam) return false

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "StatisticsParam(userId=$userId)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticsParam> = object : Parcelable.Creator<StatisticsParam> {
            // The `!!` throws if the parcel holds a null string here; writeToParcel always writes
            // the non-null userId, so a parcel it wrote reads back fine.
            override fun createFromParcel(parcel: Parcel) = StatisticsParam(parcel.readString()!!)

            override fun newArray(size: Int): Array<StatisticsParam?> = arrayOfNulls(size)
        }
    }
}
