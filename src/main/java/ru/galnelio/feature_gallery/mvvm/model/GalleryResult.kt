/*
 * Carries what the gallery hands back: the content id and a list of actions, such as which media
 * ids to drop. It uses the same count-then-elements layout as GalleryParam, with each action
 * resolved through GalleryResult's class loader.
 */
package ru.galnelio.feature_gallery.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class GalleryResult(
    val contentId: String,
    val actions: ArrayList<ResultAction>
) : Parcelable {

    sealed interface ResultAction : Parcelable {
        data class RemoveMedia(val idsToRemove: List<String>) : ResultAction {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // writeStringList stores the length and then the strings, and
                // createStringArrayList reads them back as an ArrayList; the !! there throws if a
                // null list comes back.
                dest.writeStringList(idsToRemove)
            }

            companion object CREATOR : Parcelable.Creator<RemoveMedia> {
                override fun createFromParcel(parcel: Parcel) = RemoveMedia(
                    idsToRemove = parcel.createStringArrayList()!!
                )

                override fun newArray(size: Int): Array<RemoveMedia?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeInt(actions.size)
        actions.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<GalleryResult> {
        override fun createFromParcel(parcel: Parcel) = GalleryResult(
            contentId = parcel.readString()!!,
            actions = parcel.readInt().let { size ->
                ArrayList<ResultAction>(size).apply {
                    repeat(size) {
                        // Each element must read back non-null; the !! throws if readParcelable
                        // yields null.
                        add(parcel.readParcelable<ResultAction>(GalleryResult::class.java.classLoader)!!)
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<GalleryResult?> = arrayOfNulls(size)
    }
}
