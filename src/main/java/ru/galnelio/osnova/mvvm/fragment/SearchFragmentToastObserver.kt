/*
 * Collects the view model's toast flow into a collector bound to this fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun SearchFragment.observeToasts() {
    viewModel.toastFlow.collect(SearchFragmentToastCollector(this))
}
