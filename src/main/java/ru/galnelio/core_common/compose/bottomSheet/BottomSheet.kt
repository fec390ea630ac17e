/*
 * Lets a caller drive a Material3 ModalBottomSheet with a visible flag while still letting it
 * animate out. An internal flag keeps the sheet in composition until hide() finishes and only then
 * removes it. onDismissed reports a user dismissal, and the caller is then expected to set visible
 * to false.
 */
package ru.galnelio.core_common.compose.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.galnelio.core_theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    modifier: Modifier,
    state: SheetState,
    visible: Boolean,
    shape: RoundedCornerShape,
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    onDismissed: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Taken from visible only on first composition; later changes arrive through the effect below.
    val visibleInternal = remember { mutableStateOf(visible) }

    // Restarts on every change of visible and cancels the previous run, so a hide still in
    // progress is abandoned when visible flips back to true.
    LaunchedEffect(visible) {
        if (!visible && visibleInternal.value) {
            state.hide()

            // Removes the sheet only if the hide really left it invisible; otherwise it stays
            // composed.
            if (!state.isVisible) {
                visibleInternal.value = false
            }
        } else if (visible && !visibleInternal.value) {
            // Only adds the sheet to composition; the sheet itself runs the opening animation.
            visibleInternal.value = true
        }
    }

    if (visibleInternal.value) {
        val color = AppTheme.resolveColorScheme().surfaceElevated

        ModalBottomSheet(
            modifier = modifier,
            sheetState = state,
            onDismissRequest = onDismissed,
            dragHandle = null,
            contentWindowInsets = contentWindowInsets,
            containerColor = color,
            shape = shape,
            content = content,
        )
    }
}
