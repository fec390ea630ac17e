/*
 * Tests the search filter's view model and model without a screen. One test seeds the view model
 * through its saved-state argument, changes sort, period and exact match, then saves. It reads the
 * filter from the emitted navigate-back action and round-trips it through a Parcel. The other test
 * checks each period's timestamp lower bound against the clock.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

import android.app.Application
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter.Date
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter.Sort

/** The search filter screen's model: seeded from its argument, edited, handed back on save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoveryFilterViewModelTest {

    @Test
    fun savedFilterCarriesTheEdits() {
        val given = DiscoveryFilter(Sort.RELEVANT, Date.ANY, exactMatch = false, searchInTitles = true, editorialPosts = false)
        // The initial filter is read from the saved-state key param.
        val vm = DiscoveryFilterViewModel(SavedStateHandle(mapOf("param" to given)))
        vm.onDiscoveryFilterSortSelected(Sort.DATE)
        vm.onDiscoveryFilterDateSelected(Date.WEEK)
        vm.exactMatchState.value = true
        vm.onSaveClicked()
        // Runs the tasks queued on the main looper, so the save's action is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val result = (vm.actions.value as DiscoveryFilterViewModel.Action.NavigateBackWithResult).filter
        // Sort, date and exact match carry the edits, while searchInTitles true and editorialPosts
        // false stay as seeded.
        assertEquals(DiscoveryFilter(Sort.DATE, Date.WEEK, true, true, false), result)
        // The read position is reset to 0 after writing, so the creator reads from the start.
        val parcel = Parcel.obtain().apply { result.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(result, DiscoveryFilter.CREATOR.createFromParcel(parcel))
        assertEquals("date", result.sort.value)
    }

    @Test
    fun periodBecomesLowerBoundInEpochSeconds() {
        fun bound(date: Date) = DiscoveryFilter(Sort.DATE, date, false, false, false).timestamp
        val now = System.currentTimeMillis() / 1000
        // ANY sets no lower bound.
        assertNull(bound(Date.ANY))
        // A day back is now minus 86,400 s, allowed 60 s of slack for the clock moving between the
        // two readings.
        assertTrue(kotlin.math.abs(now - 86_400 - bound(Date.DAY)!!) < 60)
        // A month is taken as 30 days, 2,592,000 s.
        assertTrue(kotlin.math.abs(now - 30 * 86_400L - bound(Date.MONTH)!!) < 60)
    }
}
