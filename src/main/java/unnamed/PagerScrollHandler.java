/*
 * Holds two callbacks over one PagerState. Variant 0 handles a scroll delta: it keeps a leftover
 * in field i, checks the target position against fields h and g, and records direction flags. It
 * then either shifts the current measure result in place or updates the scroll position and
 * requests a remeasure, and returns the amount it reports as used. Any other variant runs a nested
 * prefetch for the pager while a snapshot is switched in.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.pager.PagerScrollPosition;
import androidx.compose.foundation.pager.PagerScrollPositionKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.Remeasurement;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PagerScrollHandler implements Function1 {

    public final int variant;

    public final PagerState pagerState;

    public PagerScrollHandler(PagerState pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 readObserver = null;
        PagerMeasureResult appliedResult = null;
        PagerState pagerState = this.pagerState;
        switch (this.variant) {
            case 0:
                Float f = (Float) obj;
                Number requested = f;
                float delta = f;
                long currentPosition = PagerScrollPositionKt.a(pagerState);
                // Field i holds what was left from earlier calls and is added to this delta;
                // accumulated minus rounded is then stored back, so the leftover feeds the next
                // call.
                float accumulated = pagerState.i + delta;
                long rounded = MathKt.c(accumulated);
                pagerState.i = accumulated - rounded;
                // Deltas whose magnitude is under 0.0001 skip every update and are returned as
                // received, although i has already been changed.
                if (!(Math.abs(delta) < 0.0001f)) {
                    long target = currentPosition + rounded;
                    long clamped = RangesKt.e(target, pagerState.h, pagerState.g);
                    // Example: at position 100 with rounded equal to 30, if RangesKt.e returns 120
                    // for the target 130, wasClamped is true, consumed is 20, and 20.0 is returned
                    // instead of the requested delta.
                    boolean wasClamped = target != clamped;
                    long consumed = clamped - currentPosition;
                    float consumedFloat = consumed;
                    pagerState.j = consumedFloat;
                    // The direction flags change only when something was consumed, so a scroll
                    // that moves nothing keeps the previous values.
                    if (Math.abs(consumed) != 0L) {
                        MutableState forwardState = pagerState.G;
                        ((SnapshotMutableStateImpl) forwardState).setValue(Boolean.valueOf(consumedFloat > 0.0f));
                        MutableState backwardState = pagerState.H;
                        ((SnapshotMutableStateImpl) backwardState).setValue(Boolean.valueOf(consumedFloat < 0.0f));
                    }
                    PagerMeasureResult currentResult = (PagerMeasureResult) ((SnapshotMutableStateImpl) pagerState.p).getValue();
                    int scrolled = (int) consumed;
                    // The shifted copy can come back null, and then the shift path is not taken.
                    PagerMeasureResult shiftedResult = currentResult.c(-scrolled);
                    if (shiftedResult != null) {
                        PagerMeasureResult approachResult = pagerState.b;
                        // When an approach result exists it must shift as well; if its shift
                        // fails, appliedResult stays null and the remeasure path runs even though
                        // the main shift succeeded.
                        if (approachResult != null) {
                            PagerMeasureResult shiftedApproach = approachResult.c(-scrolled);
                            if (shiftedApproach != null) {
                                pagerState.b = shiftedApproach;
                                appliedResult = shiftedResult;
                            }
                        } else {
                            appliedResult = shiftedResult;
                        }
                    }
                    if (appliedResult != null) {
                        // Applies the shifted result and then invalidates the observers held in C.
                        pagerState.h(appliedResult, pagerState.a, true);
                        ObservableScopeInvalidator.b(pagerState.C);
                    } else {
                        // No cheap shift possible: update the scroll position and request a remeasure.
                        PagerScrollPosition scrollPosition = pagerState.d;
                        PagerState positionState = scrollPosition.a;
                        // Example: scrolled 150 with o() returning 300 adds 0.5 to b(); when o()
                        // is 0, nothing is added instead of dividing by zero.
                        float pageOffset = positionState.o() != 0 ? (float) scrolled / positionState.o() : 0.0f;
                        ((SnapshotMutableFloatStateImpl) scrollPosition.c).j(scrollPosition.b() + pageOffset);
                        // No remeasure is requested while y holds null.
                        Remeasurement remeasurement = (Remeasurement) ((SnapshotMutableStateImpl) pagerState.y).getValue();
                        if (remeasurement != null) {
                            ((LayoutNode) remeasurement).k();
                        }
                    }
                    // Unclamped scrolls report the original Float unchanged, and clamped ones
                    // report only the consumed amount.
                    delta = (wasClamped ? Long.valueOf(consumed) : requested).floatValue();
                }
                return delta;
            default:
                NestedPrefetchScope prefetchScope = (NestedPrefetchScope) obj;
                Snapshot.e.getClass();
                Snapshot snapshot = Snapshot.Companion.a();
                if (snapshot != null) {
                    readObserver = snapshot.e();
                }
                // The value returned here is later handed back, with the read observer, to
                // Companion.e in the finally block, so the restore runs even if the prefetch
                // throws.
                Snapshot previousSnapshot = Snapshot.Companion.b(snapshot);
                try {
                    // Passes pagerState.e to the nested prefetch scope while the switched snapshot
                    // is current.
                    prefetchScope.a(pagerState.e);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Snapshot.Companion.e(snapshot, previousSnapshot, readObserver);
                }
                return Unit.INSTANCE;
        }
    }
}
