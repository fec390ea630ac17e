/*
 * Holds a topic that Gson fills from the JSON fields value, label and image, and lets it be sent
 * in a Parcel. writeToParcel writes the id, label and image URL in that order, and Creator reads
 * them back in the same order, so both must change together.
 */
package ru.galnelio.osnova.sdk.model.topic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopicDto(
    @SerializedName("value")
    val id: Long,
    @SerializedName("label")
    val label: String,
    @SerializedName("image")
    val imageUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(label)
        dest.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<TopicDto> {
        override fun createFromParcel(parcel: Parcel): TopicDto {
            // The label can be read with a non-null assertion because writeToParcel always wrote a
            // non-null label; imageUrl may come back null.
            return TopicDto(
                id = parcel.readLong(),
                label = parcel.readString()!!,
                imageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopicDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicDto> = Creator()
    }
}
