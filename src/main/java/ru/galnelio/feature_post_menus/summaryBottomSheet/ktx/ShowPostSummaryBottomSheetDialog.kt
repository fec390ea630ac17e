/*
 * Shows a post-summary bottom sheet as a Compose overlay on a Fragment, with content nested in a
 * set order. rememberViewModelStoreOwner is outermost and takes the overlay's ComposeView.
 * BottomSheetLifecycle sits inside it. Inside that, the Hilt view model is created through its
 * assisted factory, which receives the caller's param, and then the sheet is drawn.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.galnelio.feature_post_menus.summaryBottomSheet.ktx

import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import ru.galnelio.core_common.compose.bottomSheet.composeWrapper.BottomSheetLifecycle
import ru.galnelio.core_common.compose.composeScopedViewModel.rememberViewModelStoreOwner
import ru.galnelio.core_common.compose.ktx.showComposeOverlay
import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryBottomSheet
import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryViewModel
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryParam

/**
 * The param reaches the sheet only through factory.create, so anything the sheet shows from it
 * must come through PostSummaryViewModel.
 */
fun Fragment.showPostSummaryBottomSheetDialog(param: PostSummaryParam) = showComposeOverlay { parent, composeView ->
    rememberViewModelStoreOwner(composeView) {
        // The view model is requested inside rememberViewModelStoreOwner's content, so its
        // scope is whatever store owner that call provides for composeView.
        BottomSheetLifecycle(parent, composeView, true) { sheetState, isVisible, onDismiss ->
            val viewModel = hiltViewModel<PostSummaryViewModel, PostSummaryViewModel.Factory> { factory ->
                factory.create(param)
            }
            // The sheet gets the view model itself instead of plain state, and its dismiss request
            // is the onDismiss supplied by BottomSheetLifecycle.
            PostSummaryBottomSheet(
                viewModel = viewModel,
                sheetState = sheetState,
                isVisible = isVisible,
                onDismissRequest = onDismiss
            )
        }
    }
}
