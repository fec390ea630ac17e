/*
 * Marks the loader adapter idle whenever the latest loader state is not loading.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookmarksFragment.collectLoaderStates() {
    viewModelOf().loaderStates().collectLatest {
        loaderAdapterOf().setIdle(it.isLoading().not())
    }
}
