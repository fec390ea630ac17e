/*
 * Serves as a one-argument callback whose behaviour depends on kind. Kinds 0 and 1 store a
 * measured height, converted to Dp, into state. Kind 2 builds a magnifier modifier, and the
 * remaining kinds store a DpSize, converted to a pixel IntSize. Kind 2 passes a new kind-3
 * instance with the same density and state as the magnifier's onSizeChanged callback, so the size
 * the magnifier reports ends up in state.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * state is written without a type check, so what it holds depends on the kind that last wrote it.
 */
class MagnifierSizeLambda(
    val density: Density,
    val state: MutableState<*>,
    val kind: Int
) : Function1<Any, Any> {
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        // kinds 0 and 1 store a Dp, kind 3 stores an IntSize
        val target = state as MutableState<Any>
        when (kind) {
            0 -> {
                val size = p1 as IntSize
                with(density) {
                    // Pixels are divided by density: 300 px at density 2.0 gives 150.dp.
                    target.value = size.height.toDp()
                }
            }
            1 -> {
                val coordinates = p1 as LayoutCoordinates
                with(density) {
                    target.value = coordinates.size.height.toDp()
                }
            }
            2 -> {
                val center = p1 as Function0<*>
                // The Unspecified size, corner radius and elevation leave those values to the
                // magnifier's defaults.
                return Modifier.magnifier(
                    sourceCenter = SourceCenterLambda(18, center) as Density.() -> Offset,
                    onSizeChanged = MagnifierSizeLambda(density, state, 3) as (DpSize) -> Unit,
                    size = DpSize.Unspecified,
                    cornerRadius = Dp.Unspecified,
                    elevation = Dp.Unspecified
                )
            }
            else -> {
                val size = p1 as DpSize
                with(density) {
                    // Each side is rounded separately: 10.3.dp at density 3.0 is 30.9 px, which
                    // becomes 31.
                    target.value = IntSize(size.width.roundToPx(), size.height.roundToPx())
                }
            }
        }
        // Every kind except 2 returns Unit, which is what the callback's caller expects.
        return Unit
    }
}
