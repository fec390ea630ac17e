/*
 * Wraps one nullable string, exposed read-only as text, that kotlinx serialization handles and
 * Android Parcels carry by writing and reading that single string.
 */
package ru.galnelio.libs_cloudtips.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A serializable model for rating text
 */

@Serializable
data class RatingText(private val ru: String? = null) : Parcelable {
    val text: String?
        get() = ru

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(ru)
    }

    class Creator : Parcelable.Creator<RatingText> {
        /**
         * Reads the one string that writeToParcel wrote, so a null goes back in as null.
         */
        override fun createFromParcel(source: Parcel) = RatingText(source.readString())
        override fun newArray(size: Int) = arrayOfNulls<RatingText>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingText> = Creator()
    }
}
