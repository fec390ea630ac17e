package ru.galnelio.domain_donation.usecase

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.galnelio.domain_donation.usecase.exceptions.IncorrectPhoneFormatException
import ru.galnelio.domain_donation.usecase.exceptions.RatingVerificationException
import ru.galnelio.domain_donation.usecase.exceptions.UndefinedDonationException
import ru.galnelio.domain_donation.usecase.exceptions.toDomainResult
import ru.galnelio.osnova.exception.ServiceException

/** Donation registration: the phone and code rules of the form and the server's refusals. */
class DonationValidationTest {

    /**
     * getOrThrow makes a failed Result fail the test; the asserted value is the Boolean inside a
     * success.
     */
    private fun phone(text: String) = runBlocking { ValidatePhoneNumberUseCase().execute(text).getOrThrow() }
    private fun code(text: String) = runBlocking { ValidateCodeUseCase().execute(text).getOrThrow() }

    @Test
    fun phoneTakesTenDigitsAfterOptionalPrefix() {
        // Surrounding spaces are accepted, and numbers pass both with "+7" and bare; a letter, an
        // eleventh digit or the prefix alone give false.
        assertEquals(listOf(true, true, false, false, false),
            listOf(" +79991234567 ", "9991234567", "+7999123456a", "+799912345678", "+7").map(::phone))
    }

    @Test
    fun codeIsExactlySixDigits() {
        // A leading space is accepted, while a letter, seven digits or an empty string give false.
        assertEquals(listOf(true, false, false, false), listOf(" 123456", "12345a", "1234567", "").map(::code))
    }

    @Test
    fun serverErrorCodesBecomeDonationErrors() {
        // Only the error code varies; status 400 and message "x" stay fixed.
        fun mapped(code: String?) = Result.failure<Unit>(
            ServiceException("x", ServiceException.Error(400, ServiceException.Error.Info(code)))
        ).toDomainResult().exceptionOrNull()
        assertTrue(mapped("PHONE_NUMBER_IS_INVALID") is IncorrectPhoneFormatException)
        assertTrue(mapped("USER_KARMA_IS_TOO_LOW") is RatingVerificationException)
        // An unknown code maps to UndefinedDonationException and does not pass through unchanged.
        assertTrue(mapped("SOMETHING_NEW") is UndefinedDonationException)
        val other = IllegalStateException()
        // A failure that is not a ServiceException comes back as the same instance.
        assertEquals(other, Result.failure<Unit>(other).toDomainResult().exceptionOrNull())
    }
}
