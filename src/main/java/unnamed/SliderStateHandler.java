/*
 * Function1 callbacks bound to a Material3 SliderState, with kind choosing which input they
 * handle. Kind 0 takes a Float, clamps it into the state's range and applies it only if it differs
 * from the current value. Kind 1 takes an IntSize and writes its two halves into two int states.
 * Any other kind takes an Offset and calls two members of the state.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class SliderStateHandler implements Function1 {
    public final int kind;
    public final SliderState state;

    public SliderStateHandler(SliderState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                float sliderConstant = SliderKt.a;
                SliderState sliderState = this.state;
                ClosedRange valueRange = sliderState.b;
                // Clamps to the start and end of valueRange. For example, with range 0..10 an
                // input of 12 becomes 10, and if the current value is already 10 the call returns
                // false without notifying anyone.
                float coerced = RangesKt.coerceIn(floatValue, ((Number) valueRange.getStart()).floatValue(), ((Number) valueRange.getEndInclusive()).floatValue());
                if (coerced == sliderState.c()) {
                    return Boolean.FALSE;
                }
                else {
                    if (coerced != sliderState.c()) {
                        // When the state holds a d callback, it receives the new value; otherwise
                        // the state's own d method is called with it.
                        Function1 function1 = sliderState.d;
                        if (function1 != null) {
                            function1.invoke(Float.valueOf(coerced));
                        }
                        else {
                            sliderState.d(coerced);
                        }
                    }
                    // The a callback runs after every applied change, and returning true reports
                    // that the value moved.
                    Function0 function0 = sliderState.a;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return Boolean.TRUE;
                }
            case 1:
                IntSize intSize = (IntSize) obj;
                float sliderConstant2 = SliderKt.a;
                long packedSize = intSize.a;
                // IntSize packs width into the high 32 bits and height into the low 32. For
                // example, a packed value with 100 in the high half and 50 in the low half gives
                // width 100 and height 50.
                int width = (int) (packedSize >> 32);
                SliderState sliderState2 = this.state;
                ((SnapshotMutableIntStateImpl) sliderState2.j).j(width);
                ((SnapshotMutableIntStateImpl) sliderState2.k).j((int) (packedSize & 4294967295L));
                return Unit.INSTANCE;
            default:
                Offset offset = (Offset) obj;
                SliderState sliderState3 = this.state;
                // The offset is never read: the state's b is called with 0, then its n function is
                // invoked.
                sliderState3.b(0.0f);
                sliderState3.n.invoke();
                return Unit.INSTANCE;
        }
    }
}
