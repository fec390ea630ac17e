/*
 * Hosts the GIF bottom sheet in a ComposeView inside parent and detaches that view only after the
 * sheet is dismissed and fully hidden. The effect reruns whenever shown or the sheet's current
 * value changes.
 */
package ru.galnelio.osnova.mvvm.gif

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
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks
import ru.galnelio.osnova.mvvm.gif.model.GifSettings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GifBottomSheetWrapper(
    model: GifViewModel,
    parent: ViewGroup,
    composeView: ComposeView,
    gifSettings: GifSettings,
    gifListener: GifBottomSheetCallbacks,
) {
    // Starts true, and only onDismissRequest sets it to false.
    var shown by remember { mutableStateOf(true) }
    // Partial expansion is skipped, so the sheet moves only between Hidden and Expanded.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    GifBottomSheet(
        viewModel = model,
        gifSettings = gifSettings,
        gifListener = gifListener,
        bottomSheetState = state,
        isBottomSheetVisible = shown,
        onDismissRequest = { shown = false }
    )
    // Detach the hosting view once the sheet is hidden after dismissal
    LaunchedEffect(state.currentValue, shown) {
        when (state.currentValue) {
            SheetValue.PartiallyExpanded -> Unit
            SheetValue.Expanded -> Unit
            // The sheet also starts Hidden before it first expands, so the shown check keeps the
            // view from being removed too early.
            SheetValue.Hidden -> {
                if (!shown) parent.removeView(composeView)
            }
        }
    }
}
