/*
 * Parcelable feed settings: a feed type, the index of the chosen sorting option, and parallel
 * lists of sorting titles and values. The create factory loads both lists from string-array
 * resources picked by feed type, and withSortingPosition derives a copy with another index.
 * currentSortingValue then reads the value at that index.
 */
package ru.galnelio.osnova.models

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.enums.FeedType

@Parcelize
class TimelineSettings(
    val feedType: FeedType,
    val sortingPosition: Int,
    val sortingTitles: List<String>,
    val sortingValues: List<String>
) : Parcelable {

    companion object {
        /**
         * Reuses the same title and value list references and only swaps the index, so the
         * position is not checked against the lists here.
         */
        fun withSortingPosition(settings: TimelineSettings, position: Int): TimelineSettings {
            return TimelineSettings(settings.feedType, position, settings.sortingTitles, settings.sortingValues)
        }

        fun create(type: FeedType, sortPosition: Int, context: Context): TimelineSettings {
            // String-array resources with the sorting titles, chosen by feed type ordinal
            val sortingTitles = context.resources.getStringArray(
                when (type.ordinal) {
                    0 -> R.array.feed_popular_sorting_titles
                    1 -> R.array.feed_new_sorting_titles
                    else -> R.array.feed_my_sorting_titles
                }
            ).run {
                when (type) {
                    FeedType.POPULAR -> {
                        // For POPULAR only, the first title is overwritten with the current time
                        // formatted by DateHelper; asList wraps the array, so the list shows the
                        // overwritten entry.
                        this[0] = DateHelper(context).formatDate(System.currentTimeMillis())
                        asList()
                    }
                    else -> asList()
                }
            }
            // String-array resources with the sorting values, chosen by feed type ordinal
            val sortingValues = context.resources.getStringArray(
                when (type.ordinal) {
                    0 -> R.array.feed_popular_sorting_values
                    1 -> R.array.feed_new_sorting_values
                    else -> R.array.feed_my_sorting_values
                }
            ).asList()
            return TimelineSettings(type, sortPosition, sortingTitles, sortingValues)
        }
    }

    /**
     * True for every feed type except MY.
     */
    val isNotMyFeed: Boolean
        get() = feedType != FeedType.MY

    /**
     * Indexes directly, so a sortingPosition outside the list throws; for example, position 2 with
     * three values returns the third value.
     */
    val currentSortingValue: String
        get() = sortingValues[sortingPosition]

    /**
     * Titles and values compare element by element, so settings loaded separately for the same
     * POPULAR type can differ once the formatted first title changes.
     */
    override fun equals(other: Any?) = this === other || other is TimelineSettings && feedType == other.feedType && sortingPosition == other.sortingPosition && sortingTitles == other.sortingTitles && sortingValues == other.sortingValues

    override fun hashCode(): Int {
        var result = feedType.hashCode()
        result = 31 * result + sortingPosition
        result = 31 * result + sortingTitles.hashCode()
        result = 31 * result + sortingValues.hashCode()
        return result
    }

    override fun toString() = "TimelineSettings(feedType=$feedType, sortingPosition=$sortingPosition, sortingTitles=$sortingTitles, sortingValues=$sortingValues)"
}
