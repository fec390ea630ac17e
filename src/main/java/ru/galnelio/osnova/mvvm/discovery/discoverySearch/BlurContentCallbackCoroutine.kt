/*
 * Wraps a plain callback so callers can invoke it as a suspend step.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

internal class BlurContentCallbackCoroutine(
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        callback()
    }
}
