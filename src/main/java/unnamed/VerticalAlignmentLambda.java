/*
 * Adapts a vertical BiasAlignment to two callback shapes. Kind 0 maps an int size to an int
 * offset, and any other kind maps an IntSize to an IntOffset whose x is 0. Both call a(0, size),
 * so alignment must be a BiasAlignment.Vertical or the cast throws.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class VerticalAlignmentLambda implements Function2 {
    public final int kind;
    public final Alignment.Vertical alignment;

    public VerticalAlignmentLambda(Alignment.Vertical vertical, int i) {
        this.kind = i;
        this.alignment = vertical;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int size = ((Integer) obj).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                Arrangement arrangement = Arrangement.INSTANCE;
                // The LayoutDirection argument is ignored, because a vertical offset does not
                // depend on it.
                return Integer.valueOf(((BiasAlignment.Vertical) this.alignment).a(0, size));
            default:
                // IntSize packs width into the high 32 bits and height into the low 32, so the
                // mask extracts the height to align in.
                long offsetY = ((BiasAlignment.Vertical) this.alignment).a(0, (int) (((IntSize) obj).a & 4294967295L));
                // The int result is sign-extended into the long. Masking keeps only 32 bits, so a
                // negative y such as -5 becomes 0xFFFFFFFB and cannot spill into the x half.
                long lowBits = offsetY & 4294967295L;
                // x is always 0; y goes into the low 32 bits
                return new IntOffset((((long) 0) << 32) | (lowBits & 4294967295L));
        }
    }
}
