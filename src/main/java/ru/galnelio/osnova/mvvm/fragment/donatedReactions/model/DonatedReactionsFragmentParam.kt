/*
 * Carries a content id and whether it belongs to a post or a comment, written to a Parcel as a
 * long followed by the enum's name. Creator reads them back in the same order, and CREATOR exposes
 * it for unparcelling.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions.model

import android.os.Parcel
import android.os.Parcelable

class DonatedReactionsFragmentParam(
    val contentId: Long,
    val type: Type
) : Parcelable {
    enum class Type {
        POST,
        COMMENT
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DonatedReactionsFragmentParam) return false

        if (contentId != other.contentId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * The write order must match createFromParcel, and because the name is stored, renaming a Type
     * constant breaks parcels written before the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contentId)
        dest.writeString(type.name)
    }

    override fun toString() = "DonatedReactionsFragmentParam(contentId=$contentId, type=$type)"

    class Creator : Parcelable.Creator<DonatedReactionsFragmentParam> {
        /**
         * valueOf throws if the string names no Type constant.
         */
        override fun createFromParcel(parcel: Parcel) = DonatedReactionsFragmentParam(
            parcel.readLong(),
            Type.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<DonatedReactionsFragmentParam>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonatedReactionsFragmentParam> = Creator()
    }
}
