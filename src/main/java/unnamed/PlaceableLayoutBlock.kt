/*
 * Places one Placeable inside a placement scope, and the constructor's branch picks which
 * placement call is used. Every branch places at offset zero except branch 5, which computes its
 * own x. In branch 5, when d() differs from LayoutDirection.Ltr and e() is nonzero, the item goes
 * at e() minus placeable.a; otherwise it goes at zero.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import coil3.compose.ConstraintsSizeResolver

class PlaceableLayoutBlock(
    private val placeable: Placeable,
    private val branch: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Branches 0 to 13 are listed; any other value, including a negative one, takes the final
        // default call.
        when (branch) {
            0 -> Placeable.PlacementScope.i(scope, placeable, 0, 0)

            1 -> Placeable.PlacementScope.i(scope, placeable, 0, 0)

            2 -> {
                ConstraintsSizeResolver.c
                Placeable.PlacementScope.g(scope, placeable, 0, 0)
            }

            3 -> scope.f(placeable, 0, 0, 0f)

            4 -> Placeable.PlacementScope.i(scope, placeable, 0, 0)

            5 -> {
                // If e() were 0, the mirrored x would be -placeable.a, a negative position; this
                // check sends that case to x zero instead.
                if (scope.d() != LayoutDirection.Ltr && scope.e() != 0) {
                    // Mirror the horizontal position for right-to-left layouts
                    val x = scope.e() - placeable.a
                    val offset = 0
                    Placeable.PlacementScope.a(scope, placeable)
                    // Packs x into the high 32 bits and offset into the low 32 bits of one Long.
                    // For example, e() = 100 and placeable.a = 30 give x = 70, so the Long is 70
                    // shl 32 with a zero low half. The 0xffffffff mask keeps a negative offset
                    // from filling the high half with sign bits.
                    placeable.d0(
                        IntOffset.d(((x - offset).toLong() shl 32) or (offset.toLong() and 0xffffffffL), placeable.e),
                        0f,
                        null
                    )
                } else {
                    Placeable.PlacementScope.a(scope, placeable)
                    // 0L is the same packing with both halves zero.
                    placeable.d0(IntOffset.d(0L, placeable.e), 0f, null)
                }
            }

            6 -> {
                LazyLayoutBeyondBoundsProviderModifierNode.r
                Placeable.PlacementScope.g(scope, placeable, 0, 0)
            }

            7 -> Placeable.PlacementScope.g(scope, placeable, 0, 0)

            8 -> Placeable.PlacementScope.i(scope, placeable, 0, 0)

            9 -> Placeable.PlacementScope.g(scope, placeable, 0, 0)

            10 -> {
                TextFieldImplKt.a
                Placeable.PlacementScope.g(scope, placeable, 0, 0)
            }

            11 -> Placeable.PlacementScope.i(scope, placeable, 0, 0)

            12 -> Placeable.PlacementScope.g(scope, placeable, 0, 0)

            13 -> Placeable.PlacementScope.g(scope, placeable, 0, 0)

            else -> Placeable.PlacementScope.i(scope, placeable, 0, 0)
        }
    }
}
