/*
 * Suspends the calling coroutine for a fixed 250 milliseconds; cancelling the coroutine ends the
 * wait early.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.delay

class UpdateTabsFlowDelay {
    suspend fun run(enabled: Boolean) {
        delay(250L)
    }
}
