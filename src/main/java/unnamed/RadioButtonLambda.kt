/*
 * Supplies two radio-button lambdas chosen by kind, both reading the two states on every call.
 * Kind 1 draws the ring and, when the secondary Dp is positive, a filled dot. Every other kind
 * sets the layer's l and m from primary and its b from secondary.
 */
package unnamed

import androidx.compose.material3.RadioButtonKt
import androidx.compose.material3.tokens.RadioButtonTokens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class RadioButtonLambda(
    @JvmField val primaryState: androidx.compose.runtime.State<*>,
    @JvmField val secondaryState: androidx.compose.runtime.State<*>,
    @JvmField val kind: Int
): Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return with(p1 as Any) {
            when(kind) {
                1 -> {
                    with(this as DrawScope) {
                        val innerStrokeThickness: Float = RadioButtonKt.c.toPx()
                        val selectableRadius: Float = (RadioButtonTokens.d / 2.0f).toPx()
                        // Subtracts half the stroke so that the stroke, centered on the radius,
                        // stays inside the selectable radius: a 10 px radius with a 2 px stroke
                        // gives 9 px.
                        val innerRadius: Float = selectableRadius - innerStrokeThickness / 2
                        val style = Stroke(innerStrokeThickness)
                        drawCircle(
                            radius = innerRadius,
                            color = primaryState.value as Color,
                            style = style
                        )
                        // A dot size of zero or less skips the fill. The dot radius is also cut by
                        // half the stroke, and the dot uses the ring's color.
                        if (secondaryState.value as Dp > 0.0.dp) {
                            drawCircle(
                                radius = (secondaryState.value as Dp).toPx() - innerStrokeThickness / 2,
                                color = primaryState.value as Color,
                                style = Fill
                            )
                        }
                        Unit
                    }
                }
                else -> {
                    // Kind 0 and every value other than 1 end here, so primaryState must hold a
                    // Number rather than a Color.
                    with(this as GraphicsLayerScope) {
                        l(
                            (primaryState.value as Number).toFloat()
                        )
                        m(
                            (primaryState.value as Number).toFloat()
                        )
                        b(
                            (secondaryState.value as Number).toFloat()
                        )
                        Unit
                    }
                }
            }
        }

    }

}
