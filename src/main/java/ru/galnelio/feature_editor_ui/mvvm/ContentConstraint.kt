/*
 * Stretches a layout between two sibling references, with its top at the bottom of one and its
 * bottom at the top of the other, filling both width and height between them.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ContentConstraint(
    private val above: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference,
) {
    fun constrain(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(above.bottom)
        bottom.linkTo(below.top)
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
