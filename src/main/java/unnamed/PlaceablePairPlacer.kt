/*
 * Places two Compose placeables at fixed offsets, taking the second one's y coordinate from a
 * shared mutable reference.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class PlaceablePairPlacer(
   private val first: Placeable,
   private val firstX: Int,
   private val firstY: Int,
   private val second: Placeable,
   private val secondX: Int,
   private val secondY: Ref.IntRef
) : Function1<Placeable.PlacementScope, Unit> {
   override fun invoke(p1: Placeable.PlacementScope) {
      with(p1) {
         first.placeRelative(firstX, firstY)
         // The reference is read only when placement runs, so a value written to it after
         // construction is the one used.
         second.placeRelative(secondX, secondY.element)
      }
   }
}
