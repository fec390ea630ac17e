/*
 * Checks DateHelper's relative-time labels under Robolectric. Each expected label comes from the
 * app's own resources: a count followed by one of the short plural forms in a string array. Each
 * moment comes from ago, which is the current time less an offset in milliseconds.
 */
package ru.galnelio.osnova.util.helper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.osnova.R

/** "How long ago" labels of comments and feeds, with the plural form picked by the number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateHelperTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val helper = DateHelper(context)
    private fun forms(id: Int) = context.resources.getStringArray(id)
    private fun ago(millis: Long) = System.currentTimeMillis() - millis

    @Test
    fun timeAgoCountsMinutesAndHoursAndTakesSeconds() {
        assertEquals(context.getString(R.string.osnova_common_now), helper.formatTimeAgo(ago(30_000)))
        // ago(150_000) / 1000 is the same moment in seconds. 150 s is 2.5 minutes, so the label is
        // 2 with the second form.
        assertEquals("2 ${forms(R.array.osnova_common_minute_short)[1]}", helper.formatTimeAgo(ago(150_000) / 1000))
        assertEquals("11 ${forms(R.array.osnova_common_hour_short)[2]}", helper.formatTimeAgo(ago(11 * 3_600_000L + 60_000)))
        // A negative offset puts the moment two minutes in the future, and that gives null.
        assertNull(helper.formatTimeAgo(ago(-120_000)))
    }

    @Test
    fun pastTimePicksPluralFormByLastDigits() {
        val hour = 3_600_000L
        assertEquals("21 ${forms(R.array.osnova_common_hour_short)[0]}", helper.formatPastTime(ago(21 * hour + 60_000)))
        assertEquals("5 ${forms(R.array.osnova_common_day_short)[2]}", helper.formatPastTime(ago(5 * 24 * hour + 60_000)))
        assertEquals("2 ${forms(R.array.osnova_common_week_short)[1]}", helper.formatPastTime(ago(20 * 24 * hour)))
        // Five seconds still reads as 1 minute here, while formatTimeAgo gives the now label for
        // 30 s.
        assertEquals("1 ${forms(R.array.osnova_common_minute_short)[0]}", helper.formatPastTime(ago(5_000)))
    }
}
