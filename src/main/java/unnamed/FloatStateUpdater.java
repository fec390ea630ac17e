/*
 * Writes a float into a MutableFloatState from a one-argument callback. Kind 0 takes a Float and
 * stores it as it is. Any other kind takes an IntSize and stores its width. Both branches cast the
 * state to SnapshotMutableFloatStateImpl, so the state passed in must be that implementation.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galnelio.core_common.compose.modifier.HorizontalScrollKt;

public final class FloatStateUpdater implements Function1 {

    public final MutableFloatState state;

    public final int kind;

    public FloatStateUpdater(MutableFloatState mutableFloatState, int i) {
        this.kind = i;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        int k = this.kind;
        MutableFloatState floatState = this.state;

        switch (k) {
            case 0: {
                // Unboxing fails with NullPointerException if the argument is null.
                float floatValue = (Float) obj;
                ((SnapshotMutableFloatStateImpl) floatState).j(floatValue);
                return Unit.INSTANCE;
            }
            default: {
                // The size arrives as one packed long; for example, (300L << 32) | 200 gives 300
                // after the shift and is stored as 300.0f.
                long j = ((IntSize) obj).a;
                float scrollValue = HorizontalScrollKt.DefaultScrollOffset;
                // the upper 32 bits of the packed size hold the width
                float width = (int) (j >> 32);
                ((SnapshotMutableFloatStateImpl) floatState).j(width);
                return Unit.INSTANCE;
            }
        }
    }
}
