/*
 * Places measured children when invoked with a Placeable.PlacementScope, using values captured by
 * one of two constructors that also pick the behaviour. Kind 0 lays out a column: each child goes
 * at its precomputed main-axis position, with a cross-axis offset from its own alignment or from
 * the policy's default. Kind 1 lays out segmented button content. Its first list is centred
 * vertically at x 0, and its second list is centred the same way at an x offset that follows the
 * policy's animation when one is present.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

import java.util.ArrayList

class PlacementBlock private constructor(val kind: Int, val placeables: Any, val measureScope: MeasureScope, val crossAxisSize: Int, val extent: Int, val measurePolicy: Any, val others: Any): (Any?) -> Unit {
    /**
     * Builds kind 1. itemsCount is stored as extent, the height that both lists are centred
     * against, and spacePx holds the placeables drawn after the offset.
     */
    constructor(
        items: ArrayList<Placeable>,
        measureScope: MeasureScope,
        policy: SegmentedButtonContentMeasurePolicy,
        crossAxisSize: Int,
        spacePx: ArrayList<Placeable>,
        itemsCount: Int
    ): this(1, items, measureScope, crossAxisSize, itemsCount, policy, spacePx)

    /**
     * Builds kind 0. mainAxisSpace is stored as extent and passed to the alignment.
     * mainAxisPositions needs an entry for every item, or placement throws
     * ArrayIndexOutOfBoundsException.
     */
    constructor(
        items: Array<Placeable>,
        policy: ColumnMeasurePolicy,
        crossAxisSize: Int,
        mainAxisSpace: Int,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray
    ): this(0, items, measureScope, crossAxisSize, mainAxisSpace, policy, mainAxisPositions)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val items = placeables as Array<Placeable>
                val policy = measurePolicy as ColumnMeasurePolicy
                val mainAxisPositions = others as IntArray
                val scope = value as Placeable.PlacementScope
                // Starting at -1 and incrementing first keeps i equal to the current item's index.
                var i = -1
                for (placeable in items) {
                    i += 1
                    val itemModifier = placeable.parentData
                    // Children without RowColumnParentData have no alignment of their own, so they
                    // fall back to the policy's b alignment over the child's width.
                    val rowColumnParentData: RowColumnParentData? =
                        if (itemModifier is RowColumnParentData) itemModifier else null
                    val layoutDirection: LayoutDirection = measureScope.layoutDirection
                    val crossAxisAlignment: CrossAxisAlignment? = rowColumnParentData?.crossAxisAlignment
                    // g receives the cross-axis offset first and mainAxisPositions[i] second.
                    Placeable.PlacementScope.g(
                        scope,
                        placeable,
                        if (crossAxisAlignment != null)
                            crossAxisAlignment.a(
                                crossAxisSize,
                                layoutDirection,
                                placeable,
                                extent
                            )
                        else
                            policy.b.align(placeable.width, crossAxisSize, layoutDirection),
                        mainAxisPositions[i]
                    )
                }
            }
            else -> {
                val items = placeables as ArrayList<Placeable>
                val policy = measurePolicy as SegmentedButtonContentMeasurePolicy
                val spacePx = others as ArrayList<Placeable>
                val scope = value as Placeable.PlacementScope
                val size = items.size
                var i = 0
                // i and index are separate counters: index walks items here, and i walks spacePx
                // later.
                var index = 0
                while (index < size) {
                    val placement = items[index]
                    // With extent 40 and a child height of 24, the y offset is (40 - 24) / 2 = 8.
                    // A taller child gets a negative offset, and odd differences round toward
                    // zero.
                    Placeable.PlacementScope.g(scope, placement, 0, (extent - placement.height) / 2)
                    index += 1
                }

                val translateAnimationSpec = SegmentedButtonDefaults.c
                val density = measureScope
                // initialPadding adds the L0 conversions of SegmentedButtonDefaults.c and
                // SegmentedButtonKt.a, made through the measure scope.
                val initialPadding = density.L0(translateAnimationSpec) + density.L0(SegmentedButtonKt.a)
                val animatable = policy.c
                // Use the animated offset while it exists, otherwise the fixed one
                val segmentItemsSpace = initialPadding +
                    if (animatable != null) (animatable.d() as Number).toInt() else crossAxisSize
                // With initialPadding 12, an animated value of 30.7 gives 12 + 30 = 42, and with
                // no animatable and crossAxisSize 20 the offset is 32. Every spacePx child shares
                // this x.
                val size2 = spacePx.size
                while (i < size2) {
                    val placement = spacePx[i]
                    Placeable.PlacementScope.g(scope, placement, segmentItemsSpace, (extent - placement.height) / 2)
                    i += 1
                }
            }
        }
    }
}
