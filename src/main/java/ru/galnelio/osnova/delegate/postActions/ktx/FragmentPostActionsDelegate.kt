/*
 * Connects a PostActionsDelegate to a Fragment. One result key is routed to the delegate, and five
 * delegate streams are collected while the view is started, each shown as a link, a removal
 * warning dialog, a text share or a bottom sheet. User choices go back through delegate methods
 * such as confirmRemovePost and shareToTelegram.
 */
package ru.galnelio.osnova.delegate.postActions.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.ktx.showComposeOverlay
import ru.galnelio.core_utils.navigation.ktx.addResultListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.common.dialogs.ktx.setWarningDialogResultListener
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postActions.model.RemovePostWarningData
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.navigateToDestination
import ru.galnelio.osnova.ktx.openLinkRespectingSettings
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramState
import ru.galnelio.feature_post_menus.sourceBottomSheet.ktx.showPostSourceTelegramBottomSheetDialog
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryParam
import ru.galnelio.feature_post_menus.summaryBottomSheet.ktx.showPostSummaryBottomSheetDialog

/**
 * This uses viewLifecycleOwner, so it must be called while the fragment's view exists; calling it
 * earlier throws.
 */
fun Fragment.setupPostActionsDelegate(postActionsDelegate: PostActionsDelegate) {
    addResultListener("GIFT_PLUS_SUBSCRIPTION_GOT", postActionsDelegate::onGiftPlusSentSuccess)

    viewLifecycleOwner.lifecycleScope.launch {
        // The collectors below are cancelled when the view drops below STARTED and relaunched on
        // the next start, so no dialog or navigation is attempted while the fragment is stopped.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow gets its own child coroutine because collect suspends until its flow ends,
            // so collecting in sequence would leave the later streams unread.
            launch {
                // Each value is cast to String and opened as a link, following the user's link
                // settings.
                postActionsDelegate.observeErrors().collect { message ->
                    openLinkRespectingSettings(requireContext(), message as String, LinkAction.NORMAL)
                }
            }

            launch {
                postActionsDelegate.observeMessages().collect { data ->
                    findNavController().navigateToDestination(
                        destinationId = R.id.dialog_warning,
                        bundle = WarningDialog.createBundle(
                            titleRes = R.string.strvd_remove_post,
                            messageRes = R.string.strvd_remove_post_description,
                            positiveTextRes = R.string.strvd_remove,
                            negativeTextRes = R.string.strv_cancel
                        )
                    )

                    // The lambda captures this emission's data, so the button pressed in the
                    // dialog reaches confirmRemovePost together with it.
                    setWarningDialogResultListener { button ->
                        postActionsDelegate.confirmRemovePost(data as RemovePostWarningData, button)
                    }
                }
            }

            launch {
                postActionsDelegate.observeFavorites().collect { link ->
                    ShareHelper.shareText(requireContext(), link as String)
                }
            }

            launch {
                // The sheet gets shareToTelegram as its callback, so the choice made there goes
                // back to the delegate.
                postActionsDelegate.observeActions().collect { state ->
                    showPostSourceTelegramBottomSheetDialog(
                        state as PostSourceTelegramState, postActionsDelegate::shareToTelegram
                    )
                }
            }

            launch {
                postActionsDelegate.observeDialogs().collect { param ->
                    showPostSummaryBottomSheetDialog(param as PostSummaryParam)
                }
            }
        }
    }
}
