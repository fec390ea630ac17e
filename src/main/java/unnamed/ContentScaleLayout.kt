/*
 * Two three-argument lambdas share this class, and kind selects between them. Kind 0 is a layout
 * measure block that sizes its single child through a ContentScale. Kind 1 is composable content
 * that draws one full-width text inside a column. The public constructors fix the kind and fill
 * the shared fields. For kind 0, packedValue holds the packed source size and application holds
 * the ContentScale. For kind 1, they hold the colour and the string. invoke casts its arguments by
 * kind, so callers must pass the matching scope types.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.text.TextStyle
import kotlin.Unit
import kotlin.math.roundToInt
import ru.galnelio.core_theme.TextStyleKt

class ContentScaleLayout private constructor(
    private val kind: Int,
    private val receiver: Any,
    private val packedValue: Long,
    private val application: Any
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Builds the measuring variant. The width and height of srcSize each go through the density's
     * x0 before the ContentScale is applied.
     */
    constructor(receiver: Density, contener: ContentScale, srcSize: Long) : this(
        0,
        receiver,
        srcSize,
        contener
    )

    /**
     * Builds the text variant. color is kept in packedValue and becomes the second argument to
     * TextStyle.a over smallTitle.
     */
    constructor(receiver: ColumnScope, color: Long, text: String) : this(1, receiver, color, text)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> {
                val densityMe = receiver as Density
                val contentScaleMe = application as ContentScale
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val srcSize = packedValue
                val calculateDestinationSize = SizeKt.a(
                    densityMe.x0(Size.e(srcSize)),
                    densityMe.x0(Size.c(srcSize))
                )
                // The ContentScale receives the converted source size and a target size built from
                // Constraints.h and Constraints.g of the incoming constraints.
                val scaleFactor = contentScaleMe.a(
                    calculateDestinationSize,
                    SizeKt.a(
                        Constraints.h(constraints.value).toFloat(),
                        Constraints.g(constraints.value).toFloat()
                    )
                )
                // The scale factor packs the horizontal scale in the high 32 bits and the vertical one in the low bits
                val width = (Float.fromBits((scaleFactor shr 32).toInt()) *
                    Size.e(calculateDestinationSize)).roundToInt()
                // Example: a destination of 100 by 50 with scales 2.0 and 0.5 gives a width of 200
                // and a height of 25. roundToInt rounds to the nearest integer and throws
                // IllegalArgumentException if a product is NaN.
                val height = (Float.fromBits((scaleFactor and 0xffffffffL).toInt()) *
                    Size.c(calculateDestinationSize)).roundToInt()
                // The child is measured with constraints built from the scaled width and height
                // together with the incoming constraints, so its measured size follows the
                // scaling.
                val placeable = measurable.u(Constraints.a(0, width, 0, height, 5, constraints.value))
                // The layout reports the child's measured width and height, and the placement
                // lambda passes an offset of 0, 0 for it.
                MeasureScope.w0(
                    measureScope,
                    placeable.width,
                    placeable.height
                ) { scope: Placeable.PlacementScope ->
                    Placeable.PlacementScope.i(scope, placeable, 0, 0)
                    Unit
                }
            }

            else -> {
                val columnScope = receiver as ColumnScope
                val str = application as String
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val modifier = androidx.compose.foundation.layout.SizeKt.e(Modifier, 1.0f)
                // align comes from ColumnScope, so the modifier is aligned inside
                // with(columnScope), and the text style copies smallTitle with packedValue as its
                // colour argument.
                TextKt.c(
                    str,
                    with(columnScope) { modifier.align(Alignment.Companion.n) },
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    TextStyle.a(
                        TextStyleKt.smallTitle,
                        packedValue,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777214
                    ),
                    composer,
                    0,
                    0,
                    131068
                )
                Unit
            }
        }
    }
}
