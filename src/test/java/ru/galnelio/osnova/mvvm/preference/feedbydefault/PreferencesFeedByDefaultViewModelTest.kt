/*
 * Checks the sequence of FeedSortingConfiguration values that PreferencesFeedByDefaultViewModel
 * sends on its events flow for a series of inits and selections.
 */
package ru.galnelio.osnova.mvvm.preference.feedbydefault

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The "default feed" setting: a feed card keeps the My-feed sorting, a sorting choice makes My the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesFeedByDefaultViewModelTest {

    @Test
    fun choicesSentToTheSettingsScreen() {
        val vm = PreferencesFeedByDefaultViewModel()
        val sent = mutableListOf<FeedSortingConfiguration>()
        // An Unconfined scope collects at once on the calling thread, so every emission is
        // recorded in order; the scope is cancelled at the end.
        val dialog = CoroutineScope(Dispatchers.Unconfined).apply { launch { vm.events.collect { sent += it } } }
        vm.initWithDefaultFeedAndSortingIds(defaultFeedId = FeedByDefaultType.My.value, defaultMyFeedSortingId = MyFeedSortingType.Date.value)
        // The card switches the feed to New and keeps the Date sorting.
        vm.onSelectSortingTypeCard(SortingType.TWO)
        // Choosing a sorting makes My the feed, with Rating as its sorting.
        vm.onSelectSortingRadioButton(MyFeedSortingType.Rating)
        // Id 7 matches no known type: the feed falls back to Popular and the Rating chosen earlier
        // stays.
        vm.initWithDefaultFeedAndSortingIds(defaultFeedId = 7, defaultMyFeedSortingId = 7)
        // Runs anything posted to the main looper before the list is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(
            FeedSortingConfiguration(FeedByDefaultType.My, MyFeedSortingType.Date),
            FeedSortingConfiguration(FeedByDefaultType.New, MyFeedSortingType.Date),
            FeedSortingConfiguration(FeedByDefaultType.My, MyFeedSortingType.Rating),
            FeedSortingConfiguration(FeedByDefaultType.Popular, MyFeedSortingType.Rating), // unknown ids
        ), sent)
        dialog.cancel()
    }
}
