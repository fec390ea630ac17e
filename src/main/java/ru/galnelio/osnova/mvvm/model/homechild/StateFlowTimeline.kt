/*
 * Holds the current timeline settings and configuration in a state flow, so observers see each
 * replacement. Cache keys are derived from the feed scope and the sorting.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.galnelio.osnova.models.TimelineSettings
import kotlin.random.Random

class StateFlowTimeline(
    timeLineSettings: TimelineSettings,
    configuration: HomeChildModel.TimeLineConfiguration
) {
    /**
     * It is exposed read-only through flow, and timeline reads the same value without suspending.
     */
    private val state = MutableStateFlow(Timeline(timeLineSettings, configuration))
    val flow: StateFlow<Timeline> = state

    /**
     * The current timeline.
     */
    val timeline: Timeline get() = state.value

    /**
     * Replaces the timeline, for example when another sorting is chosen.
     */
    fun update(settings: TimelineSettings, configuration: HomeChildModel.TimeLineConfiguration) {
        state.value = Timeline(settings, configuration)
    }

    class Timeline(
        val settings: TimelineSettings,
        val configuration: HomeChildModel.TimeLineConfiguration
    ) {

        /**
         * The keys differ only in their prefix, which keeps timeline and news caches apart. For
         * example, isNotMyFeed true with sorting X gives
         * "entries-timeline-allSite-true-sorting-X".
         */
        val timelineCacheKey
            get() =
                "entries-timeline-allSite-${settings.isNotMyFeed}-sorting-${settings.currentSortingValue}"

        val newsCacheKey
            get() =
                "entries-news-allSite-${settings.isNotMyFeed}-sorting-${settings.currentSortingValue}"

        // Never equal, so the state flow emits every newly set Timeline
        override fun equals(other: Any?) = false

        override fun hashCode(): Int {
            return Random.nextInt()
        }
    }
}
