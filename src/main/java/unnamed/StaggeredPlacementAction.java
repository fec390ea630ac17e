/*
 * Places the items of a lazy staggered grid measure pass. Variant 0 is the outer block: it runs a
 * variant-1 copy of itself while the placement scope's field a is true. Variant 1 walks every
 * placeable of every measured item and works out its offset. Outside lookahead, a per-placeable
 * LazyLayoutItemAnimation can replace that offset. The result is combined with measureContext.i
 * through IntOffset.d, and the placeable is placed with or without the animation's graphics layer.
 * Both variants share the same items list, measure context and measure scope.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StaggeredPlacementAction implements Function1 {

    public final int variant;

    public final LazyStaggeredGridMeasureContext measureContext;

    public final ArrayList items;

    public final LazyLayoutMeasureScopeImpl measureScope;

    /**
     * Argument order picks the variant: putting the list first builds the variant-1 placement
     * pass.
     */
    public StaggeredPlacementAction(ArrayList arrayList, LazyStaggeredGridMeasureContext lazyStaggeredGridMeasureContext, LazyLayoutMeasureScopeImpl lazyLayoutMeasureScopeImpl) {
        this.variant = 1;
        this.items = arrayList;
        this.measureContext = lazyStaggeredGridMeasureContext;
        this.measureScope = lazyLayoutMeasureScopeImpl;
    }

    /**
     * Putting the context first builds the variant-0 wrapper, which creates the variant-1 pass
     * each time it is invoked.
     */
    public StaggeredPlacementAction(LazyStaggeredGridMeasureContext lazyStaggeredGridMeasureContext, ArrayList arrayList, LazyLayoutMeasureScopeImpl lazyLayoutMeasureScopeImpl) {
        this.variant = 0;
        this.measureContext = lazyStaggeredGridMeasureContext;
        this.items = arrayList;
        this.measureScope = lazyLayoutMeasureScopeImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        LazyLayoutMeasureScopeImpl measureScope = this.measureScope;
        LazyStaggeredGridMeasureContext measureContext = this.measureContext;
        ArrayList itemList = this.items;
        switch (i) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // Runs the item placement (variant 1) with the scope flag raised.
                StaggeredPlacementAction staggeredPlacementAction = new StaggeredPlacementAction(itemList, measureContext, measureScope);
                // Field a is set to true just before the nested call and back to false after it
                // returns.
                placementScope.a = true;
                staggeredPlacementAction.invoke(placementScope);
                placementScope.a = false;
                measureContext.a.u.getValue();
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                int size = itemList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    LazyStaggeredGridMeasuredItem lazyStaggeredGridMeasuredItem = (LazyStaggeredGridMeasuredItem) itemList.get(i2);
                    // Asked once per item, so all placeables of one item see the same lookahead
                    // answer.
                    boolean lookingAhead = measureScope.b.v0();
                    boolean vertical = lazyStaggeredGridMeasuredItem.d;
                    // Each item must already have had position() applied; o still equal to
                    // Integer.MIN_VALUE means it has not, and InlineClassHelperKt.a is called with
                    // that message.
                    if (lazyStaggeredGridMeasuredItem.o == Integer.MIN_VALUE) {
                        InlineClassHelperKt.a("position() should be called first");
                    }
                    List list = lazyStaggeredGridMeasuredItem.c;
                    int size2 = list.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        Placeable placeable = (Placeable) list.get(i4);
                        // Subtracts the placeable's b when d is true, or its a otherwise; for
                        // example, p of 0 and a b of 50 give a minOffset of -50.
                        int minOffset = lazyStaggeredGridMeasuredItem.p - (vertical ? placeable.b : placeable.a);
                        int maxOffset = lazyStaggeredGridMeasuredItem.q;
                        long offset = lazyStaggeredGridMeasuredItem.t;
                        // Animations are looked up by placeable index and the item's field b; when
                        // none is found the placeable is placed from t directly.
                        LazyLayoutItemAnimation lazyLayoutItemAnimation = lazyStaggeredGridMeasuredItem.j.a(i4, lazyStaggeredGridMeasuredItem.b);
                        GraphicsLayer graphicsLayer;
                        if (lazyLayoutItemAnimation != null) {
                            // In a lookahead pass the offset is only recorded in r, and the
                            // placeable keeps t.
                            if (lookingAhead) {
                                lazyLayoutItemAnimation.r = offset;
                            } else {
                                long targetOffset = lazyLayoutItemAnimation.r;
                                LazyLayoutItemAnimation.s.getClass();
                                // Starts from r unless r equals the companion value
                                // LazyLayoutItemAnimation.t, in which case the item's own offset
                                // is used, then combines that through IntOffset.d with the value
                                // of the animation's q state.
                                long animatedOffset = IntOffset.d(!IntOffset.b(targetOffset, LazyLayoutItemAnimation.t) ? lazyLayoutItemAnimation.r : offset, ((IntOffset) ((SnapshotMutableStateImpl) lazyLayoutItemAnimation.q).getValue()).a);
                                // Both positions lie outside the visible range on the same side.
                                if (lazyStaggeredGridMeasuredItem.k(offset) <= minOffset && lazyStaggeredGridMeasuredItem.k(animatedOffset) <= minOffset || lazyStaggeredGridMeasuredItem.k(offset) >= maxOffset && lazyStaggeredGridMeasuredItem.k(animatedOffset) >= maxOffset) {
                                    // Calls b() on the animation when the check above holds; the
                                    // placeable is still placed at the animated offset.
                                    lazyLayoutItemAnimation.b();
                                }
                                offset = animatedOffset;
                            }
                            graphicsLayer = lazyLayoutItemAnimation.n;
                        } else {
                            graphicsLayer = null;
                        }
                        // Every placeable's final position combines its offset with
                        // measureContext.i through IntOffset.d.
                        long d = IntOffset.d(offset, measureContext.i);
                        if (!lookingAhead && lazyLayoutItemAnimation != null) {
                            // Outside lookahead the final position is also stored in the
                            // animation's m.
                            lazyLayoutItemAnimation.m = d;
                        }
                        // Placeables that have an animation layer are placed through m with that
                        // layer; the rest go through l.
                        if (graphicsLayer != null) {
                            Placeable.PlacementScope.m(placementScope2, placeable, d, graphicsLayer);
                        } else {
                            Placeable.PlacementScope.l(placementScope2, placeable, d);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
