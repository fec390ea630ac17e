/*
 * Shows a Telegram-source bottom sheet on top of a Fragment as a Compose overlay.
 * showComposeOverlay supplies a parent and a ComposeView. BottomSheetLifecycle wraps these two and
 * passes sheet state, visibility and a dismiss callback down to PostSourceTelegramBottomSheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.galnelio.feature_post_menus.sourceBottomSheet.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.core_common.compose.bottomSheet.composeWrapper.BottomSheetLifecycle
import ru.galnelio.core_common.compose.ktx.showComposeOverlay
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramAction
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramBottomSheet
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramState

/**
 * The content lambda captures state and onAction, so the sheet renders the state object given at
 * call time, and each user action goes straight to the caller's onAction.
 */
fun Fragment.showPostSourceTelegramBottomSheetDialog(
    state: PostSourceTelegramState,
    onAction: (PostSourceTelegramAction) -> Unit
) = showComposeOverlay { parent, composeView ->
    BottomSheetLifecycle(parent, composeView, true) { sheetState, isVisible, onDismiss ->
        PostSourceTelegramBottomSheet(
            sheetState = sheetState,
            isVisible = isVisible,
            state = state,
            onAction = onAction,
            onDismissRequest = onDismiss
        )
    }
}
