/*
 * Holds the discovery search options and carries them across Android parcels. The time bound is
 * computed once at construction via timeAgo, and since it is not written to the parcel, a restored
 * filter gets a fresh value from the constructor rather than the saved one. Equality, hashing and
 * parceling cover the five constructor fields only. The parcel layout is two enum names followed
 * by three ints, and Creator reads them back in that same order.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlin.time.Duration.Companion.days
import ru.galnelio.core_utils.datetime.ktx.timeAgo
import ru.galnelio.osnova.R

class DiscoveryFilter(
    val sort: Sort,
    val date: Date,
    val exactMatch: Boolean,
    val searchInTitles: Boolean,
    val editorialPosts: Boolean
) : Parcelable {
    /**
     * Evaluated once when the object is built and never recalculated, so a long-lived filter keeps
     * its original bound.
     */
    val timestamp: Long? = date.paramValue()

    // Lower time bound of the search for this period; null means no bound.
    private fun Date.paramValue(): Long? {
        return when (this) {
            Date.ANY -> null
            Date.DAY -> 1.days.timeAgo()
            Date.WEEK -> 7.days.timeAgo()
            // MONTH and YEAR use fixed spans of 30 and 365 days rather than calendar months or
            // years.
            Date.MONTH -> 30.days.timeAgo()
            Date.YEAR -> 365.days.timeAgo()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two WEEK filters made a minute apart have different timestamps but still compare equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoveryFilter) return false

        if (sort != other.sort) return false
        if (date != other.date) return false
        if (exactMatch != other.exactMatch) return false
        if (searchInTitles != other.searchInTitles) return false
        if (editorialPosts != other.editorialPosts) return false

        return true
    }

    /**
     * Uses the same fields as equals with the usual 31 multiplier, so equal filters always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = sort.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + exactMatch.hashCode()
        result = 31 * result + searchInTitles.hashCode()
        result = 31 * result + editorialPosts.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoveryFilter(sort=$sort, date=$date, exactMatch=$exactMatch, searchInTitles=$searchInTitles, editorialPosts=$editorialPosts)"
    }

    /**
     * Enums are written by name, so renaming a constant breaks reading parcels written before the
     * rename; booleans go out as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sort.name)
        dest.writeString(date.name)
        dest.writeInt(if (exactMatch) 1 else 0)
        dest.writeInt(if (searchInTitles) 1 else 0)
        dest.writeInt(if (editorialPosts) 1 else 0)
    }

    enum class Sort(@StringRes val titleRes: Int) {
        RELEVANT(R.string.discovery_filter_sort_relevant),
        DATE(R.string.discovery_filter_sort_date);

        /**
         * Fixed lowercase key for each option, separate from the localized titleRes.
         */
        val value: String
            get() = when (this) {
                RELEVANT -> "relevant"
                DATE -> "date"
            }
    }

    enum class Date(@StringRes val titleRes: Int) {
        ANY(R.string.discovery_filter_date_any),
        DAY(R.string.discovery_filter_date_day),
        WEEK(R.string.discovery_filter_date_week),
        MONTH(R.string.discovery_filter_date_month),
        YEAR(R.string.discovery_filter_date_year)
    }

    class Creator : Parcelable.Creator<DiscoveryFilter> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; valueOf throws on an
         * unknown name and the non-null assertion throws on a missing string.
         */
        override fun createFromParcel(parcel: Parcel): DiscoveryFilter {
            return DiscoveryFilter(
                sort = Sort.valueOf(parcel.readString()!!),
                date = Date.valueOf(parcel.readString()!!),
                exactMatch = parcel.readInt() != 0,
                searchInTitles = parcel.readInt() != 0,
                editorialPosts = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DiscoveryFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryFilter> = Creator()
    }
}
