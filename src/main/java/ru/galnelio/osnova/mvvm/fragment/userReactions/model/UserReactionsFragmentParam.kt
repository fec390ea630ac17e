/*
 * Holds the id of a post or comment whose reactions are shown, and makes it Parcelable by hand.
 * writeToParcel writes the long and then the enum name, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions.model

import android.os.Parcel
import android.os.Parcelable

data class UserReactionsFragmentParam(
    val contentId: Long,
    val contentType: ContentType
) : Parcelable {

    enum class ContentType { POST, COMMENT }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserReactionsFragmentParam> {
            override fun createFromParcel(parcel: Parcel) = UserReactionsFragmentParam(
                contentId = parcel.readLong(),
                contentType = ContentType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<UserReactionsFragmentParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contentId)
        dest.writeString(contentType.name)
    }
}
