/*
 * Defines the two kinds of gallery media, still images and videos, as hand-written Parcelables so
 * they can travel inside GalleryParam. Each variant writes its fields in a fixed order, and its
 * CREATOR reads them back in exactly that order. Because the parcel records which concrete class
 * was written, readParcelable can return either kind through the sealed interface.
 */
package ru.galnelio.feature_gallery.mvvm.model

import android.os.Parcel
import android.os.Parcelable

sealed interface GalleryItem : Parcelable {
    data class ExternalImage(
        val id: String,
        val url: String,
        val width: Int,
        val height: Int
    ) : GalleryItem {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Field order here must match createFromParcel below; reordering one side alone makes
            // strings and ints land in the wrong fields.
            dest.writeString(id)
            dest.writeString(url)
            dest.writeInt(width)
            dest.writeInt(height)
        }

        /**
         * A companion named CREATOR is exposed as the static CREATOR field that Android looks up
         * when unparceling this class.
         */
        companion object CREATOR : Parcelable.Creator<ExternalImage> {
            override fun createFromParcel(parcel: Parcel) = ExternalImage(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt()
            )

            override fun newArray(size: Int): Array<ExternalImage?> = arrayOfNulls(size)
        }
    }

    data class ExternalVideo(
        val id: String,
        val url: String,
        val previewUrl: String,
        val width: Int,
        val height: Int,
        val duration: Long,
    ) : GalleryItem {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(url)
            dest.writeString(previewUrl)
            dest.writeInt(width)
            dest.writeInt(height)
            dest.writeLong(duration)
        }

        companion object CREATOR : Parcelable.Creator<ExternalVideo> {
            /**
             * Each !! throws NullPointerException if a null string is read, so a parcel missing
             * these fields fails here.
             */
            override fun createFromParcel(parcel: Parcel) = ExternalVideo(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                previewUrl = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                duration = parcel.readLong()
            )

            override fun newArray(size: Int): Array<ExternalVideo?> = arrayOfNulls(size)
        }
    }
}
