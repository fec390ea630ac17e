/*
 * Shows the GIF picker as a Compose bottom sheet drawn over the fragment. showComposeOverlay
 * supplies a parent and a ComposeView. rememberViewModelStoreOwner is keyed on that view, and
 * BottomSheetLifecycle runs inside it. GifViewModel is fetched with viewModel() inside that block,
 * so it resolves from whatever owner the block provides. The settings and callbacks given by the
 * caller pass straight through to GifBottomSheet.
 */
package ru.galnelio.osnova.mvvm.gif.ktx

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.galnelio.core_common.compose.bottomSheet.composeWrapper.BottomSheetLifecycle
import ru.galnelio.core_common.compose.composeScopedViewModel.rememberViewModelStoreOwner
import ru.galnelio.core_common.compose.ktx.showComposeOverlay
import ru.galnelio.osnova.mvvm.gif.GifBottomSheet
import ru.galnelio.osnova.mvvm.gif.GifViewModel
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks
import ru.galnelio.osnova.mvvm.gif.model.GifSettings

/**
 * The opt-in covers the experimental Material 3 sheet state that is passed on to GifBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun Fragment.showGifBottomSheetDialog(
    gifSettings: GifSettings,
    gifListener: GifBottomSheetCallbacks
) {
    showComposeOverlay { parent, composeView ->
        rememberViewModelStoreOwner(composeView) {
            // BottomSheetLifecycle supplies the sheet state, the visibility flag and the dismiss
            // callback, and each one is forwarded unchanged.
            BottomSheetLifecycle(parent, composeView, true) { sheetState, isVisible, onDismiss ->
                GifBottomSheet(
                    viewModel = viewModel<GifViewModel>(),
                    gifSettings = gifSettings,
                    gifListener = gifListener,
                    bottomSheetState = sheetState,
                    isBottomSheetVisible = isVisible,
                    onDismissRequest = onDismiss
                )
            }
        }
    }
}
