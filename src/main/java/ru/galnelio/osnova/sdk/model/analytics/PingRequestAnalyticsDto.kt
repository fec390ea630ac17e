/*
 * Carries an analytics ping's hit id and timestamp, which Gson reads and writes under the names in
 * the annotations, and which moves between Android components as a Parcelable. Equality, hashing
 * and text output all use both fields.
 */
package ru.galnelio.osnova.sdk.model.analytics

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PingRequestAnalyticsDto(
    @SerializedName("hitId")
    private val hitId: String,

    @SerializedName("timestamp")
    private val timestamp: Long,
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        val dto = other as? PingRequestAnalyticsDto ?: return false
        if (hitId != dto.hitId) return false
        if (timestamp != dto.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        return hitId.hashCode() * 31 +
            timestamp.hashCode()
    }

    override fun toString(): String {
        return "PingRequestAnalyticsDto(" +
            "hitId=$hitId, " +
            "timestamp=$timestamp" +
            ")"
    }

    /**
     * The write order must match createFromParcel, which reads the string and then the long; if
     * the two sides differ, the parcel is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hitId)
        dest.writeLong(timestamp)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PingRequestAnalyticsDto> {
            override fun createFromParcel(parcel: Parcel): PingRequestAnalyticsDto {
                // hitId is non-null, so a null string read from the parcel fails here at the !!
                // instead of producing an object.
                return PingRequestAnalyticsDto(
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<PingRequestAnalyticsDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
