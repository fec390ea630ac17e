/*
 * Lets the loader adapter load more only while state is not loading.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.loader.LoaderStates

fun HomeChildFragment.updateLoaderState(state: LoaderStates) {
    loaderAdapter.canLoadMore = !state.isLoading
}
