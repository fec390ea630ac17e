/*
 * Collects the view model's config flow into a collector bound to this fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun SearchFragment.observeConfigMessages() {
    viewModel.configFlow.collect(SearchFragmentConfigCollector(this))
}
