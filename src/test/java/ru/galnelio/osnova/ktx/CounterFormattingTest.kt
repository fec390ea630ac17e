/*
 * Checks the counter formatting extensions under Robolectric against the app's own plural strings.
 * pluralize chooses one of three forms from the number's ending and groups the digits.
 * setSignedNumber writes a rating into a TextView with its sign.
 */
package ru.galnelio.osnova.ktx

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.osnova.R

/** Counters as lists and profiles print them: Russian plural forms, grouped digits, signed ratings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterFormattingTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pluralFormFollowsTheLastTwoDigits() {
        // Destructuring takes the first three entries of the string array, as the one, few and
        // many forms.
        val (one, few, many) = context.resources.getStringArray(R.array.subscribers_plural)
        // 11 and 112 take the many form even though they end in 1 and 2, because an ending of 11
        // to 14 overrides the last digit. 1004 ends in 04, so it takes the few form and prints as
        // 1,004.
        assertEquals(listOf("1 $one", "2 $few", "5 $many", "11 $many", "21 $one", "22 $few", "112 $many", "1,004 $few"),
            listOf(1, 2, 5, 11, 21, 22, 112, 1004).map { it.pluralize(arrayOf(one, few, many)) })
        // With noSpaceFormat, no space is put between the formatted number and the word.
        assertEquals("3$few", 3.pluralizeWithFormat(arrayOf(one, few, many), "%d", noSpaceFormat = true))
    }

    @Test
    fun ratingCarriesItsSign() {
        val view = TextView(context)
        fun signed(value: Long?) = view.apply { setSignedNumber(value) }.text.toString()
        // A positive value gets a plus sign and zero gets no sign.
        assertEquals(listOf("+12,345", "-5", "0"), listOf(12345L, -5L, 0L).map(::signed))
    }
}
