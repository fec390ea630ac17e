/*
 * Opens GalleryActivity with the fragment's context for each gallery item that the view model's
 * events emit.
 */
package ru.galnelio.osnova.delegate.avatarCoverOpener.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel
import ru.galnelio.osnova.view.activity.GalleryActivity

fun SubsiteFragment.setupFragmentAvatarCoverOpenerDelegate(
    viewModel: SubsiteViewModel,
    fragment: SubsiteFragment = this,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the view is at least STARTED. It is cancelled below that
        // state and restarted on return, so no activity starts from a stopped screen.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.events.collect { item ->
                    GalleryActivity.start(fragment.requireContext(), item)
                }
            }
        }
    }
}
