/*
 * Sends the model's entry click events, read as sorting positions, into the sorting position
 * collector until the flow ends.
 */
package ru.galnelio.osnova.mvvm.fragment

class HomeChildSortingPositionObserver(private val fragment: HomeChildFragment) {
    suspend fun run() {
        val positionCollector = HomeChildSortingPositionCollector(fragment)
        fragment.model.entryClickEvents.collect(positionCollector)
    }
}
