/*
 * Enum of payment-auth outcomes, looked up from raw strings with UNKNOWN as the fallback.
 */
package ru.galnelio.libs_cloudtips.network.models

import androidx.annotation.Keep

@Keep
enum class PaymentAuthStatusCode {
    NEED3DS,
    SUCCESS,
    UNKNOWN;

    companion object {
        fun getByName(name: String?): PaymentAuthStatusCode {
            return values().firstOrNull {
                // Case-insensitive, so "need3ds" matches NEED3DS; a null name matches nothing.
                it.name.equals(name, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
