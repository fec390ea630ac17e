/*
 * Keeps the votes fragment's views in step with its view model while the host's view lifecycle is
 * at or above the given state. Each stream runs in its own child coroutine, so one that suspends
 * does not hold up the rest. All of them are cancelled when the lifecycle falls below the state
 * and relaunched when it rises again.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.galnelio.osnova.util.helper.ShareHelper

/**
 * Suspends until the host's view lifecycle is destroyed, and reading viewLifecycleOwner fails if
 * the host has no view yet.
 */
suspend fun repeatVotesOnLifecycle(
    host: Fragment,
    state: Lifecycle.State,
    fragment: ProfileVotesFragment
) {
    host.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        launch {
            ProfileVotesFragment.accessViewModel(fragment).loaderStates().collectLatest {
                // Load-more stays off while a load is running and is turned back on once it stops.
                ProfileVotesFragment.accessLoaderAdapter(fragment).setLoadMoreEnabled(!it.isLoading())
            }
        }
        launch {
            collectSection2(fragment)
        }
        launch {
            collectSection3(fragment)
        }
        launch {
            collectSection4(fragment)
        }
        launch {
            collectSection5(fragment)
        }
        launch {
            collectSection6(fragment)
        }
        launch {
            collectSection7(fragment)
        }
        launch {
            collectSection8(fragment)
        }
        launch {
            collectSection9(fragment)
        }
        launch {
            ProfileVotesFragment.accessViewModel(fragment).sortingPositions().collect {
                ProfileVotesFragment.accessSortingView(fragment)?.currentPosition = it.first
                ProfileVotesFragment.accessSortingView(fragment)?.currentPositionSecondary = it.second
                (fragment.parentFragment as? BookmarksContainerFragment)?.selectTab(it.first, it.second)
            }
        }
        launch {
            ProfileVotesFragment.accessViewModel(fragment).menuEvents().collect {
                ProfileVotesFragment.showMenuOf(fragment, it)
            }
        }
        launch {
            ProfileVotesFragment.accessViewModel(fragment).shareEvents().collect {
                ShareHelper.shareText(fragment.requireContext(), it)
            }
        }
        launch {
            collectSection13(fragment)
        }
        launch {
            collectSection14(fragment)
        }
        launch {
            collectSection15(fragment)
        }
    }
}
