/*
 * Runs the given callback on the main dispatcher, suspending the caller until it returns.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BlurCallbackAction(private val callback: () -> Unit) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
