/*
 * Passes a sorting position chosen in the feed sorting view to the fragment as timeline settings
 * built from the model's current ones.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.view.widget.FeedSortingView

class HomeChildSortingListener(private val fragment: HomeChildFragment) : FeedSortingView.Listener {
    override fun onPositionSelected(position: Int) {
        fragment.updateTimeline(
            TimelineSettings.withSortingPosition(fragment.model.timelineSettings, position)
        )
    }
}
