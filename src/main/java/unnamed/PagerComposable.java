/*
 * Captures every argument of a pager call in PagerKt, together with the caller's changed flags, so
 * the Compose runtime can run that call again as a (Composer, Int) function. The constructor
 * stores thirteen values plus the flags, and nothing changes them afterwards. invoke sets bit 0 of
 * the saved flags and normalises the mask with updateChangedFlags. It then forwards the thirteen
 * values to PagerKt.a in constructor order, followed by the Composer and the new mask.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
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

public final class PagerComposable implements Function2 {

    public final PagerState pagerState;

    public final Modifier modifier;

    public final PaddingValues contentPadding;

    public final PageSize pageSize;

    /**
     * Stored as a raw float and passed on unchanged, with no unit conversion here.
     */
    public final float pageSpacing;

    public final Alignment.Vertical verticalAlignment;

    public final TargetedFlingBehavior flingBehavior;

    public final boolean userScrollEnabled;

    /**
     * A Function1 passed in the ninth position of the pager call; its type differs from the
     * ComposableLambdaImpl in content, so the two cannot be swapped without a type error.
     */
    public final Function1 pageContent;

    public final NestedScrollConnection nestedScroll;

    public final SnapPosition snapPosition;

    public final OverscrollEffect overscrollEffect;

    /**
     * The last value forwarded before the Composer.
     */
    public final ComposableLambdaImpl content;

    /**
     * The mask from the original call; invoke sets its bit 0 before each reuse, so 4 becomes 5.
     */
    public final int changedFlags;

    /**
     * The parameters follow the order in which invoke forwards them, so adding or moving one means
     * changing both places together.
     */
    public PagerComposable(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, float pageSpacing, Alignment.Vertical vertical, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, Function1 pageContent, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, ComposableLambdaImpl composableLambdaImpl, int changedFlags) {

        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.pageSpacing = pageSpacing;
        this.verticalAlignment = vertical;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.pageContent = pageContent;
        this.nestedScroll = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.content = composableLambdaImpl;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Setting bit 0 before updateChangedFlags gives the mask each re-run uses; a stored 6
        // becomes 7.
        int i = this.changedFlags | 1;
        PagerState pagerState = this.pagerState;

        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i);

        // The call passes everything by position, so the order has to match PagerKt.a's parameter
        // list exactly.
        PagerKt.a(pagerState, this.modifier, this.contentPadding, this.pageSize, this.pageSpacing, this.verticalAlignment, this.flingBehavior, this.userScrollEnabled, this.pageContent, this.nestedScroll, this.snapPosition, this.overscrollEffect, this.content, composer, updatedChangedFlags);

        return Unit.INSTANCE;
    }
}
