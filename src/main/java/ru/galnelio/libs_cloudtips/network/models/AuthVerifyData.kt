/*
 * Holds a serialized auth-verification response with an optional token; the raw status string
 * stays private and is read only as a two-value enum through getStatus.
 */
package ru.galnelio.libs_cloudtips.network.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
data class AuthVerifyData(
    private val status: String? = null,
    val token: String? = null
) {
    fun getStatus(): AuthVerifyStatus {
        return AuthVerifyStatus.getByString(status)
    }

    @Keep
    enum class AuthVerifyStatus {
        SUCCESS,
        FAILURE;

        companion object {
            fun getByString(string: String?): AuthVerifyStatus {
                // The match ignores case, so "PASSED" gives SUCCESS, while null or any other text
                // gives FAILURE.
                return if (string.equals("passed", ignoreCase = true)) SUCCESS else FAILURE
            }
        }
    }
}
