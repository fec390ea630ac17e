/*
 * Holds the current analytics session id: out_from_session between sessions, and a freshly built
 * id after startSession.
 */
package com.yandex.pay.core.events

import com.yandex.pay.core.data.Merchant
import kotlin.random.Random

class SessionHolder(merchantDetails: Merchant) {
    private val merchant = merchantDetails

    /**
     * Marked volatile so that an id written on one thread is seen on other threads.
     */
    @Volatile
    var sessionId: String = NO_SESSION_ID
        private set

    private companion object {
        const val NO_SESSION_ID = "out_from_session"
        const val RANDOM_SUFFIX_LENGTH = 13
    }

    /**
     * Draws 13 characters from a 62-character pool of ASCII letters and digits.
     */
    private fun generateRandomSuffix(): String {
        val characterPool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..RANDOM_SUFFIX_LENGTH)
            .map { characterPool.random(Random) }
            .joinToString("")
    }

    fun resetSession() {
        sessionId = NO_SESSION_ID
    }

    // Session id is the merchant id, the current time and a random suffix
    fun startSession() {
        val newSessionId = "${merchant.id}${System.currentTimeMillis()}${generateRandomSuffix()}"
        sessionId = newSessionId
    }
}
