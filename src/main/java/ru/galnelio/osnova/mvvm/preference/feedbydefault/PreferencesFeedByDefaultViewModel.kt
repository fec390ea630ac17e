package ru.galnelio.osnova.mvvm.preference.feedbydefault

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PreferencesFeedByDefaultViewModel : ViewModel() {
    /**
     * The last configuration is replayed: the dialog starts collecting after init emits the stored one.
     */
    private val configurationEvents =
        MutableSharedFlow<FeedSortingConfiguration>(replay = 1)
    val events: SharedFlow<FeedSortingConfiguration> = configurationEvents

    private val configurationState = MutableStateFlow(
        FeedSortingConfiguration(
            feedByDefaultType = FeedByDefaultType.Popular,
            myFeedSortingType = MyFeedSortingType.Rating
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
                    FeedByDefaultType.My.value -> FeedByDefaultType.My
                    FeedByDefaultType.New.value -> FeedByDefaultType.New
                    else -> FeedByDefaultType.Popular
                }
            val defaultMyFeedSorting =
                when (defaultMyFeedSortingId) {
                    MyFeedSortingType.Date.value -> MyFeedSortingType.Date
                    else -> MyFeedSortingType.Rating
                }
            val initialConfiguration =
                FeedSortingConfiguration(defaultFeed, defaultMyFeedSorting)
            configurationState.value = initialConfiguration
            configurationEvents.emit(initialConfiguration)
        }
    }

    /**
     * A sorting radio belongs to the "My" feed, so picking one also makes My the default feed.
     */
    fun onSelectSortingRadioButton(sortingType: MyFeedSortingType) {
        configurationState.value = FeedSortingConfiguration(FeedByDefaultType.My, sortingType)
        notifyAboutChangingFeedSortingConfiguration()
    }

    /**
     * Card one is the popular feed and card two the new one; the My sorting is kept as it was.
     */
    fun onSelectSortingTypeCard(sortingType: SortingType) {
        val feedByDefaultType = when (sortingType) {
            SortingType.ONE -> FeedByDefaultType.Popular
            SortingType.TWO -> FeedByDefaultType.New
        }
        configurationState.value = configurationState.value.copy(feedByDefaultType = feedByDefaultType)
        notifyAboutChangingFeedSortingConfiguration()
    }

    fun notifyAboutChangingFeedSortingConfiguration() {
        // Re-emits the current value to collectors; reading StateFlow.value never suspends.
        viewModelScope.launch {
            configurationEvents.emit(configurationState.value)
        }
    }
}

/**
 * The two feed cards of the default-feed dialog, in screen order.
 */
enum class SortingType {
    ONE,
    TWO
}
