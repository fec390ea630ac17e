/*
 * Shows the share bottom sheet from a Fragment as a Compose overlay. The overlay supplies a parent
 * ViewGroup and a ComposeView. BottomSheetLifecycle wraps the content and provides the sheet
 * state, the visibility flag and a dismiss action. These are passed, together with the caller's
 * state and callbacks, into ShareBottomSheet. The file-level opt-in covers the experimental
 * Material3 SheetState API used here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.galnelio.feature_post_menus.shareBottomSheet.ktx

import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.galnelio.core_common.compose.bottomSheet.composeWrapper.BottomSheetLifecycle
import ru.galnelio.core_common.compose.ktx.showComposeOverlay
import ru.galnelio.feature_post_menus.shareBottomSheet.ShareBottomSheet
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState

fun Fragment.showBottomSheetDialog(
    state: ShareBottomSheetState,
    callbacks: ShareBottomSheetCallbacks,
) {
    // The lambda receives the parent and ComposeView created by showComposeOverlay. Both are
    // forwarded so the lifecycle wrapper can manage that same view.
    showComposeOverlay { parent, composeView ->
        showBottomSheetContent(state, callbacks, parent, composeView)
    }
}

@Composable
private fun showBottomSheetContent(
    state: ShareBottomSheetState,
    callbacks: ShareBottomSheetCallbacks,
    parent: ViewGroup,
    composeView: ComposeView,
) {
    // The sheetState, isVisible and onDismiss values come from BottomSheetLifecycle rather than
    // from the caller.
    BottomSheetLifecycle(parent, composeView) { sheetState, isVisible, onDismiss ->
        showSheetContent(state, callbacks, sheetState, isVisible, onDismiss)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun showSheetContent(
    state: ShareBottomSheetState,
    callbacks: ShareBottomSheetCallbacks,
    sheetState: SheetState,
    isVisible: Boolean,
    onDismiss: () -> Unit,
) {
    // The onDismiss value from the lifecycle wrapper is passed as the sheet's onDismissRequest.
    ShareBottomSheet(
        sheetState = sheetState,
        isVisible = isVisible,
        state = state,
        callbacks = callbacks,
        onDismissRequest = onDismiss
    )
}
