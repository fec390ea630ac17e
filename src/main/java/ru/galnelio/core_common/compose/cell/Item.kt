/*
 * Arranges three composable slots in one row inside a ConstraintLayout, with the first pinned to
 * the start edge, the third pinned to the end edge and the second stretched across the gap between
 * them; each slot is centered vertically.
 */
package ru.galnelio.core_common.compose.cell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun Item(
    modifier: Modifier,
    first: @Composable BoxScope.() -> Unit,
    second: @Composable BoxScope.() -> Unit,
    third: @Composable BoxScope.() -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        // All references are created up front so the middle Box can link to actionReference before
        // that Box is declared.
        val (mainScopeReference, segmentReference, actionReference) = createRefs()

        Box(
            Modifier.constrainAs(mainScopeReference) {
                centerVerticallyTo(parent)
                start.linkTo(parent.start)
            },
            contentAlignment = Alignment.Center,
            content = first
        )

        Box(
            Modifier.constrainAs(segmentReference) {
                centerTo(parent)
                // Width equals the space between the first slot's end and the third slot's start,
                // so the middle slot shrinks as the side slots grow.
                width = Dimension.fillToConstraints
                start.linkTo(mainScopeReference.end)
                end.linkTo(actionReference.start)
            },
            contentAlignment = Alignment.Center,
            content = second
        )

        Box(
            Modifier.constrainAs(actionReference) {
                centerVerticallyTo(parent)
                end.linkTo(parent.end)
            },
            contentAlignment = Alignment.Center,
            content = third
        )
    }
}
