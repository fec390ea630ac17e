/*
 * Applies the sorting position picked in the feed sorting item to the model's timeline settings.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.view.listitem.FeedSortingListItem

class HomeChildModelFeedSortingItemListener(val model: HomeChildModel) : FeedSortingListItem.Listener {

    /**
     * Another sorting replaces the timeline and reloads the feed.
     */
    override fun onPositionSelected(position: Int) {
        // Settings are updated first, then loading is switched on.
        model.updateTimeLineSettings(TimelineSettings.withSortingPosition(model.timelineSettings, position))
        model.setLoading(true)
    }

}
