/*
 * Passes every value of the model's notify count flow to the badge visibility collector,
 * suspending for as long as that flow runs.
 */
package ru.galnelio.osnova.mvvm.fragment

class HomeChildBadgeObserver(private val fragment: HomeChildFragment) {
    suspend fun run() {
        val badgeVisibilityCollector = HomeChildBadgeVisibilityCollector(fragment)
        fragment.model.notifyCountFlow
            .collect(badgeVisibilityCollector)
    }
}
