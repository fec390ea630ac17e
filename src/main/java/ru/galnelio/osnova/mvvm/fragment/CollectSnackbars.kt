/*
 * Suspends while passing each snackbars value of the search model to a SnackbarCollector bound to
 * the same fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun collectSnackbars(fragment: SearchFragment) = fragment.searchModel.snackbars.collect(SnackbarCollector(fragment))
