package ru.galnelio.core_common.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

// Cuts the given inset off the top and the bottom of the content
fun Modifier.crop(verticalInset: Dp): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val insetPx = verticalInset.roundToPx()
    // Height shrinks by twice the inset and never goes below zero. For example, 100px with a 10px
    // inset gives 80px.
    layout(placeable.width, (placeable.height - insetPx * 2).coerceAtLeast(0)) {
        // Placing the content up by the inset hides the top strip. The bottom strip falls outside
        // the reduced bounds.
        placeable.place(0, -insetPx)
    }
}
