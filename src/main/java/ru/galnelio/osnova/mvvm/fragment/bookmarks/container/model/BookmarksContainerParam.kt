/*
 * Carries a bookmark type, ALL by default, as a Parcelable argument by writing the enum's name,
 * which the CREATOR turns back into the constant.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model

import android.os.Parcel
import android.os.Parcelable

data class BookmarksContainerParam(val bookmarkType: BookmarkType = BookmarkType.ALL) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookmarkType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BookmarksContainerParam> {
        /**
         * Throws if the stored name is null or matches no BookmarkType constant.
         */
        override fun createFromParcel(parcel: Parcel) = BookmarksContainerParam(BookmarkType.valueOf(parcel.readString()!!))
        override fun newArray(size: Int) = arrayOfNulls<BookmarksContainerParam>(size)
    }

}
