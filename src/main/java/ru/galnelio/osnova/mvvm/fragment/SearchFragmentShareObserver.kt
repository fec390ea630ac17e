/*
 * Collects the view model's share flow into a collector bound to this fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun SearchFragment.observeShare() {
    viewModel.shareFlow.collect(SearchFragmentShareCollector(this))
}
