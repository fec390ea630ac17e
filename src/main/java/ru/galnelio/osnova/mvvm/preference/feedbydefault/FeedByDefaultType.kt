package ru.galnelio.osnova.mvvm.preference.feedbydefault

/**
 * Closed set of default-feed choices. Each one is a single object, and value holds its number:
 * Popular 0, New 1, My 2.
 */
sealed class FeedByDefaultType(val value: Int) {

    data object Popular : FeedByDefaultType(0)

    data object New : FeedByDefaultType(1)

    data object My : FeedByDefaultType(2)

    companion object {
        /**
         * An unknown stored value falls back to Popular, the storage default 0.
         */
        fun fromId(value: Int): FeedByDefaultType = when (value) {
            New.value -> New
            My.value -> My
            else -> Popular
        }
    }
}
