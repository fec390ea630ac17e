/*
 * Checks email, nickname and password input on the client. Each check returns either Success or a
 * typed error whose message is a localized string read through the application context. Within
 * each check the rules run in order, and the first one that fails decides the result.
 */
package ru.galnelio.osnova.mvvm.auth

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.util.Patterns

import javax.inject.Inject
import javax.inject.Singleton

import ru.galnelio.osnova.R

@Singleton
class AuthDataValidator @Inject constructor(@ApplicationContext private val context: Context) {
    sealed interface Result {
        sealed class Error(val message: String) : Result {
            class BadLength(message: String) : Error(message)
            class BadSymbols(message: String) : Error(message)
            class InvalidFormat(message: String) : Error(message)
        }

        object Success : Result
    }

    fun validateEmail(email: String): Result {
        return when {
            // An empty email fails the length rule before the format rule is tried, so it gets the
            // empty-field message rather than the invalid-email one.
            email.isEmpty() -> Result.Error.BadLength(
                context.getString(R.string.fieldDataCannotBeEmpty)
            )
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> Result.Error.InvalidFormat(
                context.getString(R.string.enterValidEmail)
            )
            else -> Result.Success
        }
    }

    /**
     * isBlank also matches whitespace, so a nickname of two spaces is rejected here, while
     * validatePassword accepts the same input.
     */
    fun validateNickname(nickname: String): Result {
        return when {
            // Only emptiness is checked here; the server judges the rest.
            nickname.isBlank() -> Result.Error.BadLength(
                context.getString(R.string.fieldDataCannotBeEmpty)
            )
            else -> Result.Success
        }
    }

    fun validatePassword(password: String): Result {
        return when {
            password.isEmpty() -> Result.Error.BadLength(
                context.getString(R.string.fieldDataCannotBeEmpty)
            )
            else -> Result.Success
        }
    }
}
