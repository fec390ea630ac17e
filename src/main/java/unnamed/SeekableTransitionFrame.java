/*
 * Frame callback for a SeekableTransitionState that receives a frame timestamp as a Long. Variant
 * 0 only records the timestamp in the state's field l. Other variants measure the time since the
 * stored value and store the new one. They then scale that interval by p and advance every queued
 * seeking animation in list m by it. Last they advance the current one in field n and hand its d
 * value to q. Calling variant 0 first keeps the first measured interval from reaching back to an
 * older stored value.
 */
package unnamed;

import androidx.collection.ObjectList;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.Transition;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class SeekableTransitionFrame implements Function1 {
    public final int variant;
    public final SeekableTransitionState state;

    public SeekableTransitionFrame(SeekableTransitionState seekableTransitionState, int i) {
        this.variant = i;
        this.state = seekableTransitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        Long frameTime = (Long) obj;
        switch (this.variant) {
            case 0:
                this.state.l = frameTime.longValue();
                return Unit.INSTANCE;
            default:
                long longValue = frameTime.longValue();
                SeekableTransitionState seekableTransitionState = this.state;
                // The interval is taken against the timestamp stored by the previous call, before
                // l is overwritten; l = 100 and a frame time of 116 give 16.
                long elapsed = longValue - seekableTransitionState.l;
                seekableTransitionState.l = longValue;
                SeekableTransitionState seekableTransitionState2 = this.state;
                // The interval is divided by p as a double and passed to MathKt.c to get back a
                // long; 16 over 2.0 gives 8.0.
                long scaledTime = MathKt.c((double) elapsed / seekableTransitionState2.p);
                ObjectList objectList = seekableTransitionState2.m;
                // The queued animations are processed only when objectList.e() returns true.
                if (objectList.e()) {
                    Object[] objArr = objectList.a;
                    int count = objectList.b;
                    int removed = 0;
                    // Each queued animation is advanced by the same scaled time and gets its c
                    // flag set, which the compaction below reads.
                    for (int index = 0; index < count; index++) {
                        SeekableTransitionState.SeekingAnimationState seekingAnimationState = (SeekableTransitionState.SeekingAnimationState) objArr[index];
                        SeekableTransitionState.n(seekingAnimationState, scaledTime);
                        seekingAnimationState.c = true;
                    }
                    Transition transition = seekableTransitionState2.e;
                    if (transition != null) {
                        // The transition, when present, is updated once after all queued
                        // animations have moved, not once per animation.
                        transition.p();
                    }
                    int size = objectList.b;
                    Object[] entries = objectList.a;
                    // Compacts the list, counting entries whose flag is set
                    IntProgression range = RangesKt.m(0, size);
                    int start = range.a;
                    int end = range.b;
                    if (start <= end) {
                        // Each entry is copied left by the number of flagged entries before it, so
                        // flagged ones are overwritten; with flags true, false, true the list e0,
                        // e1, e2 ends with e1 in slot 0 and removed at 2.
                        while (true) {
                            Object entry = entries[start];
                            entries[start - removed] = entry;
                            if (((SeekableTransitionState.SeekingAnimationState) entry).c) {
                                removed++;
                            }
                            if (start == end) {
                                break;
                            }
                            start++;
                        }
                    }
                    // The tail from size - removed to size is passed to ArraysKt.p with null, and
                    // the count shrinks by removed, so only the kept entries remain counted in the
                    // list.
                    ArraysKt.p(size - removed, size, null, entries);
                    objectList.b -= removed;
                }
                SeekableTransitionState.SeekingAnimationState seekingAnimationState2 = seekableTransitionState2.n;
                if (seekingAnimationState2 != null) {
                    // Field f is copied into g before stepping, then the stepped d is passed to q.
                    seekingAnimationState2.g = seekableTransitionState2.f;
                    SeekableTransitionState.n(seekingAnimationState2, scaledTime);
                    seekableTransitionState2.q(seekingAnimationState2.d);
                    // Reaching exactly 1.0f clears n, so later frames skip this block until n is
                    // set again.
                    if (seekingAnimationState2.d == 1.0f) {
                        seekableTransitionState2.n = null;
                    }
                    seekableTransitionState2.p();
                }
                return Unit.INSTANCE;
        }
    }
}
