/*
 * Binds two view-model flows to the fragment's view lifecycle, pushing each thumb into the cover
 * and each loading flag into the subsite view.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun launchAndRepeatCollectors(
    fragment: Fragment,
    state: Lifecycle.State,
    subsiteFragment: SubsiteFragment
) {
    // The view lifecycle ends with the view, so both collectors stop before the binding goes away.
    val lifecycle = fragment.viewLifecycleOwner.lifecycle

    lifecycle.repeatOnLifecycle(state) {
        launch {
            subsiteFragment.vm.thumbFlow.collect {
                subsiteFragment.setCoverThumb(it)
            }
        }

        launch {
            subsiteFragment.vm.loadingFlow.collect {
                subsiteFragment.binding.subsiteView.setLoading(it)
            }
        }
    }
}
