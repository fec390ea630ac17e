/*
 * Carries the subsite id, list type, optional count and repository tag as a Parcelable so it can
 * travel in navigation arguments. The three-argument constructor derives the tag from the id and
 * type. writeToParcel and the Parcel constructor must write and read the fields in the same order.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers.model

import android.os.Parcel
import android.os.Parcelable

data class SubsiteSubscribersParam(
  val subsiteId: Int,
  val type: SubsiteSubscribersType,
  val count: Int?,
  val subsitesRepoTag: String
): Parcelable {
  constructor(subsiteId: Int, type: SubsiteSubscribersType, count: Int?) : this(
    subsiteId,
    type,
    count,
    repoTagFor(subsiteId, type)
  )

  constructor(parcel: Parcel):this(
    parcel.readInt(),
    SubsiteSubscribersType.valueOf(parcel.readString()!!),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString()!!
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(subsiteId)
    dest.writeString(type.name)
    // A presence flag comes before the count, so null survives the round trip: 5 is written as 1
    // then 5, and null as a single 0.
    if (count != null) {
      dest.writeInt(1)
      dest.writeInt(count)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(subsitesRepoTag)
  }

  companion object CREATOR : Parcelable.Creator<SubsiteSubscribersParam> {
    override fun createFromParcel(parcel: Parcel): SubsiteSubscribersParam {
      return SubsiteSubscribersParam(parcel)
    }

    override fun newArray(size: Int): Array<SubsiteSubscribersParam?> {
      return arrayOfNulls(size)
    }

    private fun repoTagFor(subsiteId: Int, type: SubsiteSubscribersType): String {
      return when (type) {
        // For example, subsite 42 with SUBSCRIBERS gives "subsite-42-subscribers".
        SubsiteSubscribersType.SUBSCRIBERS -> "subsite-$subsiteId-subscribers"
        SubsiteSubscribersType.SUBSCRIPTIONS -> "subsite-$subsiteId-subscriptions"
      }
    }
  }
}
