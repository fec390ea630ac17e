/*
 * Holds vote counters and vote state for an item. Gson fills it from JSON, and it implements
 * Parcelable so it can pass between Android components.
 */
package ru.galnelio.osnova.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Likes(
	@SerializedName("counterLikes")
	val counterLikes: Int = 0,

	@SerializedName("counterDislikes")
	var counterDislikes: Int? = 0,

	@SerializedName("isLiked")
	var isLiked: Int = 0,

	@SerializedName("isHidden")
	var isHidden: Boolean = false
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * Values go out in a fixed order that createFromParcel must read back in the same order.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(counterLikes)

		// Presence marker followed by the value, or a single 0 when absent
		counterDislikes?.let {
			out.writeInt(1)
			out.writeInt(it)
		} ?: run {
			out.writeInt(0)
		}

		out.writeInt(isLiked)
		out.writeInt(if (isHidden) 1 else 0)
	}

	class Creator : Parcelable.Creator<Likes> {
		/**
		 * Named arguments are evaluated in the order written, which matches the write order; a
		 * presence marker of 0 gives null and reads no further int for dislikes.
		 */
		override fun createFromParcel(parcel: Parcel): Likes =
			Likes(
				counterLikes = parcel.readInt(),
				counterDislikes = if (parcel.readInt() == 0) null else parcel.readInt(),
				isLiked = parcel.readInt(),
				isHidden = parcel.readInt() != 0
			)

		override fun newArray(size: Int): Array<Likes?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		const val VOTE_DOWN = -1
		const val VOTE_RESET = 0
		const val VOTE_UP = 1

		@JvmField
		val CREATOR: Parcelable.Creator<Likes> = Creator()
	}
}
