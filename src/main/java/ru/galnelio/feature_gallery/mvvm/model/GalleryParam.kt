/*
 * Carries what the gallery screen is opened with: the content id, the starting position, the media
 * items and the actions offered on them. Each list is parceled as a count followed by that many
 * elements. Every element is written with writeParcelable, so its concrete GalleryItem or Option
 * class is recorded and resolved again through GalleryParam's class loader on read.
 */
package ru.galnelio.feature_gallery.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class GalleryParam(
    val contentId: String,
    val initIndex: Int,
    val items: ArrayList<GalleryItem>,
    val mediaOptions: List<Option>
) : Parcelable {

    sealed interface Option : Parcelable {
        data object RemoveMedia : Option {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes a placeholder int because the object has no fields; createFromParcel
                // reads and discards it so the parcel stays aligned.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<RemoveMedia> {
                override fun createFromParcel(parcel: Parcel): RemoveMedia {
                    parcel.readInt()
                    return RemoveMedia
                }

                override fun newArray(size: Int): Array<RemoveMedia?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeInt(initIndex)
        // The size goes before the elements so the reader knows how many readParcelable calls to
        // make; for example, two items are written as 2 followed by two parcelables.
        dest.writeInt(items.size)
        items.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(mediaOptions.size)
        mediaOptions.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<GalleryParam> {
        override fun createFromParcel(parcel: Parcel) = GalleryParam(
            contentId = parcel.readString()!!,
            initIndex = parcel.readInt(),
            items = parcel.readInt().let { size ->
                ArrayList<GalleryItem>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable<GalleryItem>(GalleryParam::class.java.classLoader)!!)
                    }
                }
            },
            mediaOptions = parcel.readInt().let { size ->
                ArrayList<Option>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable<Option>(GalleryParam::class.java.classLoader)!!)
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<GalleryParam?> = arrayOfNulls(size)
    }
}
