/*
 * Shows the share sheet inside a ComposeView that sits in a classic view hierarchy, then takes
 * that view out again once the user has closed it. A local visible flag flips to false on dismiss.
 * An effect keyed on the sheet's current value and that flag removes the view from its parent only
 * when both the flag and the sheet say it is gone.
 */
package ru.galnelio.feature_share_menu

import android.view.ViewGroup
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import ru.galnelio.feature_share_menu.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_share_menu.model.ShareBottomSheetState

@Composable
fun ShareBottomSheetWrapper(
    parent: ViewGroup,
    composeView: ComposeView,
    state: ShareBottomSheetState,
    callbacks: ShareBottomSheetCallbacks
) {
    val sheetState = rememberModalBottomSheetState()

    var visible by remember { mutableStateOf(true) }

    ShareBottomSheet(
        sheetState = sheetState,
        visible = visible,
        state = state,
        callbacks = callbacks,
        onDismissRequest = { visible = false }
    )

    // Detach the compose view once the sheet has been dismissed and fully hidden
    LaunchedEffect(sheetState.currentValue, visible) {
        when (sheetState.currentValue) {
            SheetValue.Hidden -> {
                // The sheet state starts out Hidden, so without this flag check the view would be
                // removed before the sheet ever opened.
                if (!visible) {
                    parent.removeView(composeView)
                }
            }
            SheetValue.Expanded -> {}
            SheetValue.PartiallyExpanded -> {}
        }
    }

}
