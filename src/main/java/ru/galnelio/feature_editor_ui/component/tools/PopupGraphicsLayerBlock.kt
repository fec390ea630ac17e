package ru.galnelio.feature_editor_ui.component.tools

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Passes the alpha from animationState to b, passes one scale value to both l and m, and sets the
 * layer shape.
 */
class PopupGraphicsLayerBlock(
    val animationState: PopupAnimationState,
    val shape: RoundedCornerShape
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.run {
            b(animationState.alpha)
            val scaleValue = animationState.scale
            l(scaleValue)
            m(scaleValue)
            shape = this@PopupGraphicsLayerBlock.shape
        }
    }
}
