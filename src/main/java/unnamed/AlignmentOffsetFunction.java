/*
 * Wraps a horizontal Alignment as a Kotlin two-argument function whose input shape is chosen by
 * kind. Kind 0 takes a boxed int and a LayoutDirection and returns the int from alignment.a,
 * boxed. Every other kind takes an IntSize and a direction and returns an IntOffset. Both branches
 * pass 0 as the first argument to alignment.a.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class AlignmentOffsetFunction implements Function2 {

    /**
     * Only 0 is special; any other value, including negatives, takes the IntSize branch in invoke.
     */
    public final int kind;

    public final Alignment.Horizontal alignment;

    public AlignmentOffsetFunction(Alignment.Horizontal horizontal, int i) {
        this.kind = i;
        this.alignment = horizontal;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object directionObject) {
        int kind = this.kind;
        Alignment.Horizontal alignment = this.alignment;
        switch (kind) {
            case 0:
                {
                    int intValue = (Integer) value;
                    LayoutDirection direction = (LayoutDirection) directionObject;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    return alignment.a(0, intValue, direction);
                }
            default:
                {
                    // The int handed to alignment.a is (int) (size.a >> 32), the high 32 bits of
                    // the packed long. For a packed value of (300L << 32) | 40 that is 300, and
                    // the low 40 is not read.
                    IntSize size = (IntSize) value;
                    LayoutDirection direction = (LayoutDirection) directionObject;
                    // Aligned x in the high 32 bits, y of 0 in the low 32 bits.
                    long packed = (long) alignment.a(0, (int) (size.a >> 32), direction) << 32 | 0 & 0xffffffffL;
                    return new IntOffset(packed);
                }
        }
    }
}
