/*
 * Pins a layout to the parent's bottom edge, centred horizontally, filling the available width and
 * wrapping its content height.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomConstraint {
    fun constrain(constrainAs: ConstrainScope) = with(constrainAs) {
        bottom.linkTo(parent.bottom)
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}
