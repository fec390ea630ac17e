/*
 * Creates the card number and expiry date fields directly, then checks isValid and isFullInvalid
 * after setText. The application context is wrapped in a Material Components theme, because these
 * are Material-based views that read theme attributes.
 */
package ru.galnelio.libs_edit_card

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The card form's rules: a number is taken only when it passes the check digit, a date only when it has not passed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardFieldsTest {
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light)

    @Test
    fun cardNumberNeedsTheLuhnCheckDigit() {
        val number = CardNumberEditText(context, null)
        // The spaces are stripped, so cardNumber reads back digits only.
        number.setText("4111 1111 1111 1111")
        assertEquals("4111111111111111", number.cardNumber)
        assertTrue(number.isValid)
        // Changing the last digit breaks the Luhn sum, so the number counts as fully entered but
        // invalid.
        number.setText("4111 1111 1111 1112")
        assertFalse(number.isValid)
        assertTrue(number.isFullInvalid)
        number.isEnabled = false // a saved card's number is not checked
        assertTrue(number.isValid)
    }

    @Test
    fun expiryDateMustNotHavePassedUnlessAllowed() {
        val date = DateEditText(context, null)
        // The two-digit year comes from today, so 12/(yy+1) is always next year and 01/(yy-1)
        // always last year.
        val year = Calendar.getInstance().get(Calendar.YEAR) % 100
        date.setText("12/%02d".format(year + 1))
        assertTrue(date.isValid)
        date.setText("01/%02d".format(year - 1))
        assertFalse(date.isValid)
        assertTrue(date.isFullInvalid)
        date.setAllowExpired(true)
        assertTrue(date.isValid)
        // Month 13 fails even while expired dates are allowed, so that setting relaxes only the
        // date-in-the-past check.
        date.setText("13/30")
        assertFalse(date.isValid)
    }
}
