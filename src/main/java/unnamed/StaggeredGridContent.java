/*
 * Stores the arguments of a fixed-column lazy staggered grid call and replays
 * LazyStaggeredGridDslKt.a with them and the Composer given to invoke. Items come from the content
 * lambda, which is forwarded untouched. Apart from the LazyStaggeredGridState reference, this
 * object holds no grid state of its own and only passes data through.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells$Fixed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StaggeredGridContent implements Function2 {
    /**
     * The column definition is limited to the fixed-count variant.
     */
    public final StaggeredGridCells$Fixed columns;
    public final PaddingValues contentPadding;
    public final Function1 content;
    public final FlingBehavior flingBehavior;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Modifier modifier;
    public final OverscrollEffect overscrollEffect;
    public final boolean reverseLayout;
    /**
     * Forwarded between contentPadding and horizontalArrangement as a raw float; its unit and axis
     * are set by the callee.
     */
    public final float spacing;
    /**
     * The same instance is passed on every replay, so state kept in it, such as scroll position,
     * carries across calls.
     */
    public final LazyStaggeredGridState state;
    public final int changed;

    public StaggeredGridContent(StaggeredGridCells$Fixed columns, Modifier modifier, LazyStaggeredGridState state, PaddingValues contentPadding, float spacing, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean reverseLayout, OverscrollEffect overscrollEffect, Function1 content, int changed) {
        this.columns = columns;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        StaggeredGridCells$Fixed columns = this.columns;
        Modifier modifier = this.modifier;
        LazyStaggeredGridState lazyStaggeredGridState = this.state;
        PaddingValues paddingValues = this.contentPadding;
        float spacing = this.spacing;
        Arrangement.Horizontal horizontal = this.horizontalArrangement;
        FlingBehavior flingBehavior = this.flingBehavior;
        boolean reverseLayout = this.reverseLayout;
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        Function1 content = this.content;
        // Bit 0 is ORed in before normalisation, so a stored 6 becomes 7.
        int changed = this.changed | 1;
        // The argument order here must match the callee, because content and the flags come last
        // after overscrollEffect.
        LazyStaggeredGridDslKt.a(columns, modifier, lazyStaggeredGridState, paddingValues, spacing, horizontal, flingBehavior, reverseLayout, overscrollEffect, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
