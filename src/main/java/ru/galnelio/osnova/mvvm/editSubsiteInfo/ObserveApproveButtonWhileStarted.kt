/*
 * Runs every screen observer while the fragment's view lifecycle is at least STARTED.
 * repeatOnLifecycle starts the block each time STARTED is reached and cancels it when the
 * lifecycle drops below STARTED. So all eighteen collectors stop in the background and restart on
 * return, and this call suspends until the lifecycle is destroyed.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend inline fun EditSubsiteInfoFragment.observeApproveButtonWhileStarted() {
    // The collectors read the binding, so they are tied to the view lifecycle, which stops them
    // before the view is torn down.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Every flow is collected in its own coroutine, so all of them are observed at once.
        launch { observeApproveButtonState() }
        launch { observeCover() }
        launch { observeAvatar() }
        launch { observeShowBackDialog() }
        launch { observeHideBottomSheet() }
        launch { observeShowCoverEditor() }
        launch { observeCoverEdited() }
        launch { observeShowCoverSelector() }
        launch { observeShowAvatarEditor() }
        launch { observeBottomSheetCommands() }
        launch { observeCommentAccess() }
        launch { observeCommentSettingsSaved() }
        launch { observeAvatarEdited() }
        launch { observeShowAvatarSelector() }
        launch { observeCommentSettings() }
        launch { observeRemoveCoverDialog() }
        launch { observeRemoveCoverAction() }
        launch { observeFormInputValid() }
    }
}
