/*
 * Hosts a Compose sheet inside a ComposeView attached to a ViewGroup and detaches that view after
 * the sheet is dismissed. Content gets the sheet state, a visibility flag and a callback that
 * clears the flag, and the effect below removes the view once the state reaches Hidden.
 */
package ru.galnelio.core_common.compose.bottomSheet.composeWrapper

import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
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
fun BottomSheetLifecycle(
    parent: ViewGroup,
    composeView: ComposeView,
    opened: Boolean = false,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = opened),
    content: @Composable (state: SheetState, isVisible: Boolean, onDismissed: () -> Unit) -> Unit
) {
    // Starts true and only ever turns false, so a dismissal is final.
    var visibleState by remember { mutableStateOf(true) }

    content(
        state,
        visibleState,
        { visibleState = false }
    )

    // Keyed on both values, so it runs again when the flag drops and again when hiding finishes.
    LaunchedEffect(state.currentValue, visibleState) {
        // Remove the compose view once the sheet is hidden after being dismissed
        if (state.currentValue == SheetValue.Hidden && !visibleState) {
            parent.removeView(composeView)
        }
    }
}
