/*
 * Wraps a plain function so that it can be called through a suspend run method.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CoroutineScope

internal class BlurContentStateRunner(private val function: () -> Unit) {
    suspend fun run(scope: CoroutineScope) {
        function.invoke()
    }
}
