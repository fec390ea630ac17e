/*
 * For each emitted position, moves the sorting view's selection to it when that view exists, then
 * updates the fragment's timeline with settings carrying that position.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.models.TimelineSettings

class HomeChildSortingPositionCollector(private val fragment: HomeChildFragment) : FlowCollector<Int> {
    override suspend fun emit(position: Int) {
        fragment.sortingView?.currentPosition = position
        fragment.updateTimeline(
            TimelineSettings.withSortingPosition(fragment.model.timelineSettings, position)
        )
    }
}
