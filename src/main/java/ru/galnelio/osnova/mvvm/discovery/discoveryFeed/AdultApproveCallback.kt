/*
 * Wraps a boolean callback so invoking it always reports true.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

class AdultApproveCallback(
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        callback(true)
    }
}
