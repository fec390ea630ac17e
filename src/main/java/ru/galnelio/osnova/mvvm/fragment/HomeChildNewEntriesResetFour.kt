/*
 * When run, asks the model to reset its count of new entries.
 */
package ru.galnelio.osnova.mvvm.fragment

class HomeChildNewEntriesResetFour(private val fragment: HomeChildFragment) {
    suspend fun run() {
        fragment.model.resetNewEntriesCount()
    }
}
