/*
 * Draw callback that paints a border with captured brush and geometry values on a layout node's
 * draw scope. It picks one of three paths. If filled is set, it draws with the brush and no
 * stroke. If the float in the high half of color is below minWidth, it draws with the brush inside
 * a rectangle inset on all sides. Otherwise it draws a stroke at the captured offset and size.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.node.LayoutNodeDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawLambda
implements Function1 {
    public final boolean filled;
    public final Brush brush;
    public final long color;
    public final float minWidth;
    public final float inset;
    public final long offset;
    public final long size;
    public final Stroke stroke;

    public BorderDrawLambda(boolean bl, Brush brush, long l, float f, float f2, long l2, long l3, Stroke stroke) {
        this.filled = bl;
        this.brush = brush;
        this.color = l;
        this.minWidth = f;
        this.inset = f2;
        this.offset = l2;
        this.size = l3;
        this.stroke = stroke;
    }

    @Override
    public final Object invoke(Object object) {
        LayoutNodeDrawScope layoutNodeDrawScope = (LayoutNodeDrawScope)(ContentDrawScope)object;
        layoutNodeDrawScope.a();
        CanvasDrawScope canvasDrawScope = layoutNodeDrawScope.a;
        if (this.filled) {
            DrawScope.q(layoutNodeDrawScope, this.brush, 0L, 0L, this.color, null, 246);
        } else if (Float.intBitsToFloat((int)(this.color >> 32)) < this.minWidth) {
            // f and f2 are the two floats packed in canvasDrawScope.k(), each reduced by inset.
            // With 100 and 40 and an inset of 4, the clip rectangle spans 4,4 to 96,36.
            float f = Float.intBitsToFloat((int)(canvasDrawScope.k() >> 32)) - this.inset;
            float f2 = Float.intBitsToFloat((int)(canvasDrawScope.k() & 0xFFFFFFFFL)) - this.inset;
            ClipOp.a.getClass();
            DrawContext drawContext = canvasDrawScope.b;
            // The value taken before the clip is applied is handed to Utils2.saveAndApplyLayer in
            // the finally block.
            long l = drawContext.b();
            drawContext.a().g();
            // The try/finally makes the saved value reach Utils2.saveAndApplyLayer even if drawing
            // throws.
            try {
                drawContext.a.a.a().m(this.inset, this.inset, f, f2, 0);
                DrawScope.q(layoutNodeDrawScope, this.brush, 0L, 0L, this.color, null, 246);
            }
            finally {
                Utils2.saveAndApplyLayer(drawContext, l);
            }
        } else {
            // Combines color with minWidth through BorderKt.b, then draws with the offset, size
            // and stroke.
            long l = BorderKt.b(this.color, this.minWidth);
            DrawScope.q(layoutNodeDrawScope, this.brush, this.offset, this.size, l, this.stroke, 208);
        }
        return Unit.INSTANCE;
    }
}
