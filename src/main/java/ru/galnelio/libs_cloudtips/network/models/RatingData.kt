/*
 * Describes rating settings: a list of components, two optional texts and an enabled flag, which
 * can be deserialized and sent through a Parcel. The getters unwrap each text to its text value
 * and default enabled to false. In the parcel, each field is preceded by a presence int of 0 or 1,
 * in a fixed order that CREATOR reads back the same way. The write and read sides must therefore
 * always change together.
 */
package ru.galnelio.libs_cloudtips.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RatingData(
    private val components: List<RatingComponentData>? = null,
    private val componentsText: RatingText? = null,
    private val enabled: Boolean? = null,
    private val starsText: RatingText? = null,
) : Parcelable {
    fun getComponents() = components
    fun getComponentsText() = componentsText?.text
    /**
     * A missing enabled value reads as false, so callers cannot tell an absent flag from a
     * disabled one.
     */
    fun getEnabled(): Boolean = enabled ?: false
    fun getStarsText() = starsText?.text

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A non-null list is written as marker 1, then its size, then each component in turn. For
        // example, two components give 1, 2, then the strings of both components.
        if (components == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(components.size)
            components.forEach { it.writeToParcel(this, flags) }
        }
        if (componentsText == null) {
            writeInt(0)
        } else {
            writeInt(1)
            componentsText.writeToParcel(this, flags)
        }
        if (enabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (enabled) 1 else 0)
        }
        if (starsText == null) {
            writeInt(0)
        } else {
            writeInt(1)
            starsText.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingData> = object : Parcelable.Creator<RatingData> {
            override fun createFromParcel(parcel: Parcel) = RatingData(
                if (parcel.readInt() == 0) null else {
                    val my = mutableListOf<RatingComponentData>()
                    repeat(parcel.readInt()) { my.add(RatingComponentData.CREATOR.createFromParcel(parcel)) }
                    my
                },
                if (parcel.readInt() == 0) null else RatingText.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else RatingText.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<RatingData>(size)
        }
    }
}
