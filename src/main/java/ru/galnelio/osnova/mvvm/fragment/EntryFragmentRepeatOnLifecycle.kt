/*
 * While the given fragment's view lifecycle is at least the given state, this runs four coroutines
 * side by side. One collects the view model's new-comment counts, and the others observe reposts,
 * comment targets and vote state. repeatOnLifecycle cancels them when the view drops below that
 * state and starts them again when it returns.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend fun repeatOnViewLifecycle(
	fragment: Fragment,
	state: Lifecycle.State,
	entryFragment: EntryFragment,
	view: View,
) {
	fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
		launch {
			EntryFragment.getViewModelOf(entryFragment)
				.newCommentsFlow()
				.collect {
					EntryFragment.showNewCommentsLayoutOf(entryFragment, it.first.toInt(), it.second)
				}
		}
		launch {
			observeRepostsResult(entryFragment)
		}
		launch {
			observeCommentsTarget(entryFragment, view)
		}
		launch {
			observeVoteState(entryFragment)
		}
	}
}
