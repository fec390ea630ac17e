/*
 * Carries a post id and an optional list of summary strings between Android components as a
 * Parcelable, and compares by value over both fields. writeToParcel and createFromParcel must
 * handle the fields in the same order.
 */
package ru.galnelio.feature_post_menus.summaryBottomSheet.model

import android.os.Parcel
import android.os.Parcelable

class PostSummaryParam(
    val summaryItems: List<String>?,
    val postId: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostSummaryParam) return false

        if (postId != other.postId) return false
        if (summaryItems != other.summaryItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = postId.hashCode()
        // Matches equals, so params that are equal hash alike; a null list adds 0.
        result = 31 * result + (summaryItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostSummaryParam(id=${postId}, summary=${summaryItems})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(postId)
        dest.writeStringList(summaryItems)
    }

    companion object CREATOR : Parcelable.Creator<PostSummaryParam> {
        override fun createFromParcel(`in`: Parcel): PostSummaryParam {
            return PostSummaryParam(
                postId = `in`.readLong(),
                summaryItems = `in`.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PostSummaryParam?> {
            return arrayOfNulls(size)
        }
    }
}
