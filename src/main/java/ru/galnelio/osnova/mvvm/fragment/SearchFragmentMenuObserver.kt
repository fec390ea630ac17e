/*
 * Collects the view model's menu flow into a collector bound to this fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun SearchFragment.observeMenu() {
    viewModel.menuFlow.collect(SearchFragmentMenuCollector(this))
}
