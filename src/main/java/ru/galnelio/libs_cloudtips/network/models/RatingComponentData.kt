/*
 * Holds one rating component (id, image URL, title) that kotlinx.serialization can deserialize and
 * an Android Parcel can carry. writeToParcel writes the three nullable strings in a fixed order,
 * and CREATOR reads them back in that same order.
 */
package ru.galnelio.libs_cloudtips.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RatingComponentData(
    val id: String? = null,
    val imageUrl: String? = null,
    val title: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(imageUrl)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingComponentData> = object : Parcelable.Creator<RatingComponentData> {
            // The parcel is read by position, so the argument order id, imageUrl, title must match
            // the write order in writeToParcel, or the fields swap without any error.
            override fun createFromParcel(parcel: Parcel) = RatingComponentData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<RatingComponentData>(size)
        }
    }
}
