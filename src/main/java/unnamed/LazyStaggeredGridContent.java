/*
 * Stores the arguments of one LazyStaggeredGridKt.a call so the call can be repeated with any
 * Composer. These include the grid state, a slots provider, padding, fling and overscroll
 * behaviour and two spacing floats. invoke normalizes both flag words and replays the call with
 * the stored values in their original order.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyGridStaggeredGridSlotsProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyStaggeredGridContent implements Function2 {
    public final LazyStaggeredGridState state;
    public final LazyGridStaggeredGridSlotsProvider slotsProvider;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final FlingBehavior flingBehavior;
    public final boolean reverseLayout;
    public final OverscrollEffect overscrollEffect;
    /**
     * Both spacings are passed through as raw floats; no Dp wrapping or scaling is applied here.
     */
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final Function1 content;
    /**
     * Changed-bit word of the original call; bit 0 is ORed in before it is normalized.
     */
    public final int changedFlags;
    /**
     * Defaults word of the original call, normalized by updateChangedFlags and then passed last.
     */
    public final int defaultFlags;

    public LazyStaggeredGridContent(LazyStaggeredGridState state, LazyGridStaggeredGridSlotsProvider slotsProvider, Modifier modifier, PaddingValues contentPadding, FlingBehavior flingBehavior, boolean reverseLayout, OverscrollEffect overscrollEffect, float horizontalSpacing, float verticalSpacing, Function1 content, int changedFlags, int defaultFlags) {
        Orientation orientation = Orientation.Vertical;
        this.state = state;
        this.slotsProvider = slotsProvider;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.overscrollEffect = overscrollEffect;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Orientation orientation = Orientation.Vertical;
        // The Composer cast throws ClassCastException on any other type; the Integer argument
        // below is only null-checked by getClass and otherwise ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 sets the force bit, so a stored 0 becomes 1 and a stored 2 becomes 3 before
        // normalization.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The two spacings are adjacent floats, so exchanging them compiles without error; keep
        // the order matching the callee's parameters.
        LazyStaggeredGridKt.a(this.state, this.slotsProvider, this.modifier, this.contentPadding, this.flingBehavior, this.reverseLayout, this.overscrollEffect, this.horizontalSpacing, this.verticalSpacing, this.content, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
