package ru.galnelio.feature_editor_ui.mvvm

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object EditorTopConstraint {
    /**
     * Pins to the parent top at full width; height follows the content.
     */
    fun constrain(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}
