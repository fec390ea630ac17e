/*
 * Draws on a DrawScope by passing the stored color, two packed offsets and a stroke width to
 * DrawScope.T, all derived from the stored width after it passes through x0.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawScopeOffsetAction implements Function1 {
    public final float width;
    public final long color;

    public DrawScopeOffsetAction(final long color, final float width) {
        this.width = width;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object o) {
        final DrawScope drawScope = (DrawScope)o;
        final float widthPx = drawScope.x0(this.width);
        final long color = this.color;
        // Offsets are packed as the raw bits of x in the high and y in the low 32 bits
        final long start = (long)Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(drawScope.x0(this.width) / 2) & 0xffffffffL;
        final float intBitsToFloat = Float.intBitsToFloat((int)(drawScope.k() >> 32));
        final float endWidthPx = drawScope.x0(this.width);
        // End shares that y and takes its x from the float in the high 32 bits of k(), so both
        // points have the same y.
        final long end = Float.floatToRawIntBits(endWidthPx / 2) & 0xffffffffL | (long)Float.floatToRawIntBits(intBitsToFloat) << 32;
        final float strokeWidth = widthPx;
        DrawScope.T(drawScope, color, start, end, strokeWidth);
        return Unit.INSTANCE;
    }
}
