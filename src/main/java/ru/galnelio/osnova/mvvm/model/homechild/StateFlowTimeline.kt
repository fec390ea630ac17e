package ru.galnelio.osnova.mvvm.model.homechild

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.galnelio.osnova.models.TimelineSettings
import kotlin.random.Random

class StateFlowTimeline(
    val timeLineSettings: TimelineSettings,
    val configuration: HomeChildModel.TimeLineConfiguration?
) {
    private val state = MutableStateFlow(Timeline())
    val timeline = state as Flow<Timeline>

    fun getTimeline(): Timeline = state.value

    inner class Timeline {
        val settings = this@StateFlowTimeline.timeLineSettings
        val configuration = this@StateFlowTimeline.configuration

        /**
         * Both keys vary only with isNotMyFeed and the sorting value, and they are rebuilt on each
         * read.
         */
        val timelineCacheKey
            get() =
                "entries-timeline-allSite-${settings.isNotMyFeed}-sorting-${settings.currentSortingValue}"

        val newsCacheKey
            get() =
                "entries-news-allSite-${settings.isNotMyFeed}-sorting-${settings.currentSortingValue}"

        // Never equal, so the state flow emits every newly set Timeline
        override fun equals(other: Any?) = false

        /**
         * The value changes on every call, to match an equals that is never true, so a Timeline
         * cannot act as a stable hash key.
         */
        override fun hashCode(): Int {
            return Random.nextInt()
        }
    }
}
