/*
 * Binds a BaseFragment's view to a PostHideDelegate: while the view lifecycle is at least STARTED,
 * three child coroutines collect the delegate's dialog requests, snackbar messages and action
 * events. A dialog request navigates to the hide-post dialog and registers a
 * PostHideResultListener on the enclosing NavHostFragment's child fragment manager, which hands
 * the chosen type to onHideTypeSelected. An action event opens the password warning dialog and
 * routes its button back to onWarningDialogButtonClick. Call it only after the view exists, since
 * it reads viewLifecycleOwner.
 */
package ru.galnelio.osnova.delegate.postHide.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.ktx.showSnackbar
import ru.galnelio.core_utils.fragment.ktx.setResultListener
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.common.dialogs.ktx.setWarningDialogResultListener
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate
import ru.galnelio.osnova.ktx.navigateToDestination
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.view.fragment.BaseFragment

fun setupHidePostDelegate(fragment: BaseFragment, postHideDelegate: PostHideDelegate) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner

    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops when the view drops below STARTED and restarts on return, so navigation
        // and snackbars happen only while the fragment is visible.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Open the hide post dialog and listen for the chosen type
                postHideDelegate.requestDialogs.collect { requestDialog ->
                    val direction = GraphsDirections.hidePost(requestDialog.contentId, requestDialog.isSubsiteHidingAvailable)

                    fragment.findNavController().navigateWithDefaultOptions(direction)

                    // The content id makes the key unique per post, e.g. id 42 gives
                    // post_hide_dialog_request_key:42, and PostHideResultListener rebuilds the
                    // same string.
                    val requestKey = "post_hide_dialog_request_key:${requestDialog.contentId}"

                    // The dialog sends its result to the navigation host's fragment manager, which a feed's page sits below.
                    val host = generateSequence<Fragment>(fragment) { it.parentFragment }.first { it is NavHostFragment }
                    // If no ancestor is a NavHostFragment, first() throws NoSuchElementException.
                    // Passing fragment as the lifecycle owner drops the listener once it is
                    // destroyed, and a repeated request for the same id replaces the earlier
                    // listener.
                    host.childFragmentManager.setFragmentResultListener(requestKey, fragment, PostHideResultListener({ type ->
                        postHideDelegate.onHideTypeSelected(type)
                    }, fragment, requestDialog))
                }
            }
            launch {
                // Show snackbar messages
                postHideDelegate.snackbarMessages.collect { messageRes ->
                    fragment.showSnackbar(messageRes, CustomSnackbarDuration.Long, R.id.bottomNavigation)
                }
            }
            launch {
                // Show the password warning dialog and pass the pressed button back
                postHideDelegate.actionEvents.collect {
                    fragment.findNavController().navigateToDestination(
                        R.id.warningDialog,
                        WarningDialog.createBundle(
                            titleRes = R.string.hided_by_password_warning,
                            messageRes = R.string.hided_by_password_warning_message,
                            positiveTextRes = R.string.act_yes,
                            negativeTextRes = R.string.act_no
                        )
                    )
                    fragment.setWarningDialogResultListener { result ->
                        postHideDelegate.onWarningDialogButtonClick(result)
                    }
                }
            }
        }
    }
}
