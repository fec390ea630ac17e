/*
 * Acts as a draw lambda for a content draw scope: it draws the node's own content, then passes the
 * captured brush, two packed long values and a draw style to DrawScope.K0.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.node.LayoutNodeDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrushDrawFunction implements Function1 {

    public final Brush brush;

    public final long topLeft;

    public final long size;

    public final DrawStyle drawStyle;

    public BrushDrawFunction(Brush brush, long topLeft, long size, DrawStyle drawStyle) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.drawStyle = drawStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        // The scope is cast straight to LayoutNodeDrawScope, so invoke throws ClassCastException
        // for any other ContentDrawScope implementation.
        LayoutNodeDrawScope coreDrawScope = (LayoutNodeDrawScope) ((ContentDrawScope) obj);
        // drawContent runs before K0, so the node's own content comes first in the draw order.
        coreDrawScope.drawContent();
        DrawScope.K0(coreDrawScope, this.brush, this.topLeft, this.size, 0.0f, this.drawStyle, 0, 104);
        return Unit.INSTANCE;
    }
}
