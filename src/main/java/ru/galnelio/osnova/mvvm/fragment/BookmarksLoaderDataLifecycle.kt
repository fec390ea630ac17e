/*
 * Submits loader data from the view model to the loader adapter while the fragment's view
 * lifecycle is at least the given state.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.r

internal suspend fun repeatOnLoaderDataLifecycle(
    fragment: BookmarksFragment,
    state: Lifecycle.State,
) = fragment.run {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        // collectLatest cancels an unfinished submitData once newer data arrives.
        viewModelOf().loaderData().r().collectLatest {
            loaderAdapterOf().submitData(it)
        }
    }
}
