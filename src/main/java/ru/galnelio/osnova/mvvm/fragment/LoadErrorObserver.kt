/*
 * Suspends, handing each model load error event to LoadErrorEmitter.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun observeLoadErrors(fragment: HomeChildFragment) {
    fragment.model.getLoadErrorEvents().collect(LoadErrorEmitter(fragment))
}
