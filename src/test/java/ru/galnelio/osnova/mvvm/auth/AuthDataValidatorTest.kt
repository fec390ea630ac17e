/*
 * Checks AuthDataValidator on e-mail, nickname and password input. Each check returns the Success
 * object or a typed Error that carries an already resolved message string.
 */
package ru.galnelio.osnova.mvvm.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.osnova.mvvm.auth.AuthDataValidator.Result

/** The sign-in/sign-up form checks before anything goes to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthDataValidatorTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val validator = AuthDataValidator(context)

    @Test
    fun emailMustBeGivenAndWellFormed() {
        // The casts fail the test if the wrong Error subtype comes back. Empty input gives a
        // length error, and an address without a domain gives a format error.
        val empty = validator.validateEmail("") as Result.Error.BadLength
        val bad = validator.validateEmail("user@") as Result.Error.InvalidFormat
        // Each error carries its own resolved text (ids compared loosely: kt links fresh resources).
        assertTrue(empty.message.isNotBlank() && bad.message.isNotBlank())
        assertNotEquals(empty.message, bad.message)
        // assertSame compares by identity, so Success must be a single shared object and not a
        // fresh instance per call.
        assertSame(Result.Success, validator.validateEmail("user@mail.example"))
    }

    @Test
    fun nicknameMustNotBeBlankWhilePasswordOnlyNotEmpty() {
        // A whitespace-only nickname counts as too short. A single space, by contrast, passes as a
        // password.
        assertTrue(validator.validateNickname("   ") is Result.Error.BadLength)
        assertSame(Result.Success, validator.validateNickname("nick"))
        assertTrue(validator.validatePassword("") is Result.Error.BadLength)
        assertSame(Result.Success, validator.validatePassword(" "))
    }
}
