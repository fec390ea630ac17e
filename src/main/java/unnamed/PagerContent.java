/*
 * Captures the full argument list of LazyLayoutPagerKt.a, including page content and scroll and
 * snapping settings, so the pager composable can be called again with the same inputs when its
 * recompose scope restarts. invoke only supplies a new Composer and rebuilds the two changed
 * masks, and the caller's boxed changed argument is unboxed and dropped. Each field maps
 * one-to-one, in order, to a parameter of that call, so reordering either list would send values
 * to the wrong parameters.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    public final Modifier modifier;
    public final PagerState pagerState;
    public final PaddingValues contentPadding;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final float pageSpacing;
    public final PageSize pageSize;
    public final NestedScrollConnection nestedScrollConnection;
    /**
     * Function1 stored as passed and handed to the pager in the position after the nested scroll
     * connection.
     */
    public final Function1 keyProvider;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final SnapPosition snapPosition;
    /**
     * Page content composable, passed unchanged just before the Composer argument.
     */
    public final ComposableLambdaImpl pageContent;
    /**
     * First changed mask; invoke ORs in bit 0 before updateChangedFlags, so for example 0b100
     * becomes 0b101.
     */
    public final int changed;
    /**
     * Second changed mask, forwarded through updateChangedFlags without setting bit 0, so only the
     * first mask carries that bit.
     */
    public final int changed1;

    public PagerContent(Modifier modifier, PagerState pagerState, PaddingValues paddingValues, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, float pageSpacing, PageSize pageSize, NestedScrollConnection nestedScrollConnection, Function1 keyProvider, Alignment.Horizontal horizontal, Alignment.Vertical vertical, SnapPosition snapPosition, ComposableLambdaImpl composableLambdaImpl, int changed, int changed1) {
        Orientation orientation = Orientation.Vertical;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.contentPadding = paddingValues;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.pageSpacing = pageSpacing;
        this.pageSize = pageSize;
        this.nestedScrollConnection = nestedScrollConnection;
        this.keyProvider = keyProvider;
        this.horizontalAlignment = horizontal;
        this.verticalAlignment = vertical;
        this.snapPosition = snapPosition;
        this.pageContent = composableLambdaImpl;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Orientation orientation = Orientation.Vertical;
        ((Number) changedArg).intValue();
        // Both masks are recomputed from the stored values on each invoke, so repeated invocations
        // pass identical masks.
        LazyLayoutPagerKt.a(this.modifier, this.pagerState, this.contentPadding, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.pageSpacing, this.pageSize, this.nestedScrollConnection, this.keyProvider, this.horizontalAlignment, this.verticalAlignment, this.snapPosition, this.pageContent, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
