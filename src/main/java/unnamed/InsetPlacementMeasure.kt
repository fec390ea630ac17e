/*
 * Measures the child with the incoming constraints unchanged, then reports a size smaller by twice
 * each inset (the insets are given in dp and converted to pixels) and places the child with
 * InsetPlacementBlock.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class InsetPlacementMeasure(
    val horizontalInset: Float,
    val verticalInset: Float
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
      val placeable = measurable.measure(constraints)
      // For example, a 200 px wide child with horizontalInset 8 at density 2 loses 32 px, leaving
      // 168. Nothing clamps the result.
      val width = placeable.width - with(scope) { (horizontalInset * 2f).dp.toPx() }.toInt()
      val height = placeable.height - with(scope) { (2f * verticalInset).dp.toPx() }.toInt()
      return scope.layout(width, height, placementBlock = InsetPlacementBlock(placeable, horizontalInset, verticalInset))
    }
}
