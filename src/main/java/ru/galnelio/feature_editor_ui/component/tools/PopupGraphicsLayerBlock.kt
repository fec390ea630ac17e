package ru.galnelio.feature_editor_ui.component.tools

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Passes the alpha from animationState, one scale value to both scale axes, and sets the layer
 * shape.
 */
class PopupGraphicsLayerBlock(
    val animationState: PopupAnimationState,
    val shape: RoundedCornerShape
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.run {
            alpha = animationState.alpha
            val scaleValue = animationState.scale
            scaleX = scaleValue
            scaleY = scaleValue
            shape = this@PopupGraphicsLayerBlock.shape
        }
    }
}
