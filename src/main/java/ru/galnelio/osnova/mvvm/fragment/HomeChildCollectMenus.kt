/*
 * Suspends, passing each openMenu value to HomeChildMenuCollector until the flow ends or is
 * cancelled.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun HomeChildFragment.collectMenus() {
    model.openMenu.collect(HomeChildMenuCollector(this))
}
