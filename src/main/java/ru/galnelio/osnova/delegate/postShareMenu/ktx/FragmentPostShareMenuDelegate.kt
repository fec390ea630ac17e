/*
 * Shows a share bottom sheet for each menu state the delegate emits, collecting only while the
 * fragment's view is at least STARTED.
 */
package ru.galnelio.osnova.delegate.postShareMenu.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.galnelio.feature_post_menus.shareBottomSheet.ktx.showBottomSheetDialog
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

fun Fragment.setupPostShareMenuDelegate(
    postShareMenuDelegate: PostShareMenuDelegate
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops when the view drops below STARTED and restarts on return, so emissions
        // in between are not shown.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            postShareMenuDelegate.shareMenuState.collect { (state, callbacks) ->
                showBottomSheetDialog(state, callbacks)
            }
        }
    }
}
