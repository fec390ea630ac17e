/*
 * Carries a banned-content notice (optional message and title, entity id and its
 * BannedContentType) between Android components through hand-written Parcelable code, with value
 * equality over all four fields. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: two strings, a long, then the enum constant's name.
 */
package ru.galnelio.feature_notifications.bans.model

import android.os.Parcel
import android.os.Parcelable
import ru.galnelio.core_model.notifications.bannedContent.BannedContentType

class BannedContentParam(
    val message: String?,
    val title: String?,
    val entityId: Long,
    val entityType: BannedContentType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(title)
        parcel.writeLong(entityId)
        // The type travels as its constant name and is rebuilt with valueOf, which throws if no
        // constant has that name.
        parcel.writeString(entityType.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannedContentParam) return false

        if (message != other.message) return false
        if (title != other.title) return false
        if (entityId != other.entityId) return false
        if (entityType != other.entityType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message or title hashes as 0, matching equals, where two nulls count as equal.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + entityId.hashCode()
        result = 31 * result + entityType.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannedContentParam(message=$message, title=$title, entityId=$entityId, " +
                "entityType=$entityType)"
    }

    companion object CREATOR : Parcelable.Creator<BannedContentParam> {
        override fun createFromParcel(parcel: Parcel): BannedContentParam {
            // Reads must follow the write order exactly; a null type string fails at the !!
            // instead of falling back to a default.
            return BannedContentParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                BannedContentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BannedContentParam?> {
            return arrayOfNulls(size)
        }
    }
}
