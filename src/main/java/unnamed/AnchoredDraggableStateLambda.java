/*
 * Exposes three read-only values of an AnchoredDraggableState as no-argument functions, and the
 * kind code picks which value invoke returns.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableStateLambda implements Function0 {
    public final int kind;
    public final AnchoredDraggableState state;

    public AnchoredDraggableStateLambda(AnchoredDraggableState anchoredDraggableState, int i) {
        this.kind = i;
        this.state = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the value stored in l when there is one. When l is null and the
                // offset is a number, it derives the value as c(offset, 0f, current g value). When
                // the offset is NaN, c is skipped and g's value is returned as it is.
                MutableState mutableState = this.state.l;
                AnchoredDraggableState anchoredDraggableState = this.state;
                Object value = ((SnapshotMutableStateImpl) mutableState).getValue();
                if (value == null) {
                    float offset = anchoredDraggableState.e();
                    if (!Float.isNaN(offset)) {
                        value = anchoredDraggableState.c(offset, 0.0f, ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue());
                    } else {
                        value = ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue();
                    }
                }
                return value;
            case 1:
                return this.state.d();
            // Any kind other than 0 or 1 returns a new Pair of d() and h's current value, read in
            // that order.
            default:
                AnchoredDraggableState anchoredDraggableState2 = this.state;
                return new Pair(anchoredDraggableState2.d(), anchoredDraggableState2.h.getValue());
        }
    }
}
