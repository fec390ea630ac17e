package ru.galnelio.osnova.view.widget

/**
 * What a sorting menu reports to: the view whose position a picked item sets, and the listener
 * told about it.
 */
class FeedSortingViewClickListener(
    val view: FeedSortingView,
    val listener: FeedSortingView.Listener?,
)
