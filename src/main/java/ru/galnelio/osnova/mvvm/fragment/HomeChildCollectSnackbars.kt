/*
 * Suspends, passing each snackbarFlow element list to HomeChildSnackbarCollector until the flow
 * ends or is cancelled.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun HomeChildFragment.collectSnackbars() {
    model.snackbarFlow.collect(HomeChildSnackbarCollector(this))
}
