/*
 * Wraps BottomSheet, pads it by the horizontal system-bar insets, and stacks a fixed layout inside
 * it: the caller's header, then a chips slot, then the main content. The header lambda receives
 * the drag handle, so the caller decides where the handle goes.
 */
package ru.galnelio.core_common.compose.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The default state is created with rememberModalBottomSheetState, so it survives recomposition,
 * and open is passed straight through as BottomSheet's visible flag. Calling content() inside the
 * lambda compiles only because BottomSheet runs its content in a ColumnScope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleBottomSheet(
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    open: Boolean,
    onDismissed: () -> Unit,
    top: @Composable (dragHandle: @Composable ColumnScope.() -> Unit) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    dragHandle: @Composable ColumnScope.() -> Unit = { SimpleBottomSheetDefaults.DragHandle() },
    shape: RoundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    chips: @Composable () -> Unit = { Divider() },
) = BottomSheet(
    modifier = modifier.padding(
        WindowInsets.systemBars
            .only(WindowInsetsSides.Horizontal)
            .asPaddingValues(),
    ),
    state = state,
    visible = open,
    shape = shape,
    onDismissed = onDismissed,
    content = { top(dragHandle); chips(); content() },
)
