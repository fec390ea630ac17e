/*
 * Shows a Compose bottom sheet inside a regular view hierarchy and removes its host ComposeView
 * after the user dismisses it. A local visibility flag starts true and is cleared by the sheet's
 * dismiss request. A LaunchedEffect keyed on the sheet value and that flag removes the view only
 * once the flag is false and the sheet reports Hidden.
 */
package ru.galnelio.osnova.bottomsheet.postSourceTelegram

import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostSourceTelegramWrapper(
    parent: ViewGroup,
    composeView: ComposeView,
    state: PostSourceTelegramState,
    callbacks: PostSourceTelegramCallbacks,
) {
    // With skipPartiallyExpanded false, the sheet can rest at PartiallyExpanded as well as
    // Expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Only the dismiss callback changes this, and it only sets it to false.
    var isVisible by remember { mutableStateOf(true) }

    PostSourceTelegramBottomSheet(
        sheetState = modalBottomSheetState,
        isVisible = isVisible,
        state = state,
        callbacks = callbacks,
        onDismissRequest = {
            isVisible = false
        },
    )

    // Detach the compose view once the sheet has been dismissed and fully hidden
    LaunchedEffect(modalBottomSheetState.currentValue, isVisible) {
        // Hidden alone is not enough, because a new sheet state starts Hidden before the sheet
        // shows. Both conditions must hold before the view is removed.
        when (modalBottomSheetState.currentValue) {
            SheetValue.Hidden -> {
                if (!isVisible) {
                    parent.removeView(composeView)
                }
            }
            SheetValue.Expanded,
            SheetValue.PartiallyExpanded -> {
            }
        }
    }
}
