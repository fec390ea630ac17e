package ru.galnelio.osnova.mvvm.preference.feedbydefault

/**
 * Two sorting choices as single objects: Rating is 0 and Date is 1. This Date is the nested
 * object, not java.util.Date.
 */
sealed class MyFeedSortingType(val value: Int) {

    data object Rating : MyFeedSortingType(0)

    data object Date : MyFeedSortingType(1)

    companion object {
        /**
         * An unknown stored value falls back to Date, the storage default 1.
         */
        fun fromId(value: Int): MyFeedSortingType = when (value) {
            Rating.value -> Rating
            else -> Date
        }
    }
}
