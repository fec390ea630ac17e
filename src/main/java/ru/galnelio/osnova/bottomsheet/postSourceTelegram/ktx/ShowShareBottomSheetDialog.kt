/*
 * Shows the Telegram post-source sheet over a fragment's activity without a dialog. A new
 * ComposeView is added to the activity content container and hosts PostSourceTelegramWrapper,
 * which later removes that same view itself.
 */
package ru.galnelio.osnova.bottomsheet.postSourceTelegram.ktx

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.galnelio.osnova.bottomsheet.postSourceTelegram.PostSourceTelegramCallbacks
import ru.galnelio.osnova.bottomsheet.postSourceTelegram.PostSourceTelegramState
import ru.galnelio.osnova.bottomsheet.postSourceTelegram.PostSourceTelegramWrapper

private fun addBottomSheetToView(
    viewGroup: ViewGroup,
    state: PostSourceTelegramState,
    callbacks: PostSourceTelegramCallbacks,
) {
    val composeView = ComposeView(viewGroup.context)
    composeView.setContent {
        // The parent and the view are passed in so the wrapper can detach this exact view after
        // dismissal.
        PostSourceTelegramWrapper(viewGroup, composeView, state, callbacks)
    }
    viewGroup.addView(composeView)
}

fun Fragment.showShareBottomSheetDialog(
    state: PostSourceTelegramState,
    callbacks: PostSourceTelegramCallbacks,
) {
    // requireActivity throws if the fragment is detached. If the content container is not found,
    // nothing is shown.
    requireActivity().findViewById<ViewGroup>(android.R.id.content)
        ?.let { viewGroup ->
            addBottomSheetToView(viewGroup, state, callbacks)
        }
}
