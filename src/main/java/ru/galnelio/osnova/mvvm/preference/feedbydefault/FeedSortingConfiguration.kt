/*
 * Pairs the default feed choice with the sorting used for My feed.
 */
package ru.galnelio.osnova.mvvm.preference.feedbydefault

data class FeedSortingConfiguration(
    val feedByDefaultType: FeedByDefaultType,
    val myFeedSortingType: MyFeedSortingType
)
