/*
 * Pairs each flow value with its predecessor; it emits null first, then History(null, first
 * value).
 */
package ru.galnelio.core_utils.flow.ktx

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.runningFold

fun <T> Flow<T>.runningHistory(): Flow<History<T>?> {
    return runningFold<T, History<T>?>(null) { history, value ->
        History(history?.current, value)
    }
}
