/*
 * Wraps a no-argument callback so that a suspend call runs it.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

class BlurCompleteCallback(
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        onComplete()
    }
}
