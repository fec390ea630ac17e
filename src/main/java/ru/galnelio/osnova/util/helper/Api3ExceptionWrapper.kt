/*
 * Turns a possibly null v3 API exception into a user-facing message, and reads the unfreeze time
 * for frozen accounts. A null exception or a null code maps to the connection-failed text; each
 * code maps to its own string resource.
 */
package ru.galnelio.osnova.util.helper

import android.content.Context
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3

class Api3ExceptionWrapper(private val exception: OsnovaExceptionV3?) {
    /**
     * The when has no else branch, so it must cover every Code value. A new code added to the type
     * needs its own case here, or compilation fails.
     */
    fun getErrorText(context: Context): String =
        context.getString(
            when (exception?.code) {
                null -> R.string.error_connection_failed
                OsnovaExceptionV3.Code.ACCESS_TOKEN_EXPIRED -> R.string.error_access_token_expired
                OsnovaExceptionV3.Code.EMAIL_ALREADY_EXISTS -> R.string.error_email_already_exists
                OsnovaExceptionV3.Code.FROZEN_ACCOUNT -> R.string.error_frozen_account
                OsnovaExceptionV3.Code.INVALID_CHANGE_PASSWORD_TOKEN -> R.string.error_invalid_change_password_token
                OsnovaExceptionV3.Code.INVALID_CONFIRM_EMAIL_TOKEN -> R.string.error_invalid_confirm_email_token
                OsnovaExceptionV3.Code.INVALID_EMAIL -> R.string.error_invalid_email
                OsnovaExceptionV3.Code.INVALID_USERNAME_OR_PASSWORD -> R.string.error_auth
                OsnovaExceptionV3.Code.REFRESH_TOKEN_EXPIRED -> R.string.error_expired_token
                OsnovaExceptionV3.Code.REFRESH_TOKEN_NOT_FOUND -> R.string.error_refresh_token_not_found
                OsnovaExceptionV3.Code.REGISTRATION_ATTEMPTS_LIMIT -> R.string.error_registration_limit
                OsnovaExceptionV3.Code.SOCIAL_ACCOUNT_ALREADY_EXISTS -> R.string.error_social_already_exists
                OsnovaExceptionV3.Code.UNEXPECTED_ERROR -> R.string.error_unexpected
                OsnovaExceptionV3.Code.UNKNOWN_ERROR -> R.string.error_unknown
                OsnovaExceptionV3.Code.USER_NOT_FOUND -> R.string.error_user_not_found
            }
        )

    /**
     * Read only when the exception data is a JSON object with a frozenUntil field. The value is
     * treated as seconds since the epoch and converted to milliseconds, so 1000 becomes 1,000,000
     * ms. Missing data or a missing field gives null.
     */
    val frozenUntil: Date?
        get() = (exception?.data as? JsonObject)?.get("frozenUntil")?.jsonPrimitive?.long?.let {
            val millis = TimeUnit.SECONDS.toMillis(it)
            Date(millis)
        }
}
