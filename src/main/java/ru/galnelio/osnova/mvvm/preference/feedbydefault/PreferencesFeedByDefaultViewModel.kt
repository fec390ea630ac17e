package ru.galnelio.osnova.mvvm.preference.feedbydefault

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PreferencesFeedByDefaultViewModel : ViewModel() {
    /**
     * With replay 0 and no buffer, an emission made while nothing collects is dropped, so
     * collectors must subscribe before init runs.
     */
    private val configurationEvents =
        MutableSharedFlow<FeedSortingConfiguration>(replay = 0)
    val events: SharedFlow<FeedSortingConfiguration> = configurationEvents

    private val configurationState = MutableStateFlow(
        FeedSortingConfiguration(
            currentFeedByDefaultType = FeedByDefaultType.Popular.instance,
            currentMyFeedSortingType = MyFeedSortingType.Rating.instance
        )
    )

    fun initWithDefaultFeedAndSortingIds(
        defaultFeedId: Int,
        defaultMyFeedSortingId: Int
    ) {
        // The emit is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            // Unknown ids fall back to the popular feed and rating sorting
            val defaultFeed =
                when (defaultFeedId) {
                    FeedByDefaultType.My.instance.value -> FeedByDefaultType.My.instance
                    FeedByDefaultType.New.instance.value -> FeedByDefaultType.New.instance
                    else -> FeedByDefaultType.Popular.instance
                }
            val defaultMyFeedSorting =
                when (defaultMyFeedSortingId) {
                    MyFeedSortingType.Date.instance.value -> MyFeedSortingType.Date.instance
                    else -> MyFeedSortingType.Rating.instance
                }
            val initialConfiguration =
                FeedSortingConfiguration(defaultFeed, defaultMyFeedSorting)
            configurationEvents.emit(initialConfiguration)
        }
    }

    fun notifyAboutChangingFeedSortingConfiguration() {
        // Re-emits the current value to collectors; reading StateFlow.value never suspends.
        viewModelScope.launch {
            configurationEvents.emit(configurationState.value)
        }
    }
}
