/*
 * Draws one frame of a circular progress ring each time it is invoked with a DrawScope. The
 * progress State times 360 gives the indicator sweep. A gap given in pixels is turned into degrees
 * and kept on each side of the indicator, so the track fills the rest of the circle. Both arcs are
 * drawn after the summed rotation States are passed to the draw context, and the saved value is
 * restored in a finally block.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1 {
    /**
     * Read on every invocation; its value times 360 is the indicator sweep, so 0.25 gives 90
     * degrees.
     */
    public final State progress;
    public final int strokeCap;
    public final float gapSize;
    public final float strokeWidth;
    public final State rotationOffset;
    public final State rotation;
    public final long trackColor;
    public final Stroke stroke;
    public final long indicatorColor;

    public CircularProgressDrawer(InfiniteTransition.TransitionAnimationState progress, int strokeCap, float gapSize, float strokeWidth, InfiniteTransition.TransitionAnimationState rotationOffset, InfiniteTransition.TransitionAnimationState rotation, long trackColor, Stroke stroke, long indicatorColor) {
        this.progress = progress;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.strokeWidth = strokeWidth;
        this.rotationOffset = rotationOffset;
        this.rotation = rotation;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.indicatorColor = indicatorColor;
    }

    @Override
    public final Object invoke(Object drawScopeObject) {
        long trackColor = this.trackColor;
        Stroke stroke = this.stroke;
        long indicatorColor = this.indicatorColor;
        DrawScope scope = (DrawScope) drawScopeObject;
        float indicatorDefault = ProgressIndicatorKt.a;
        float sweep = ((Number) this.progress.getValue()).floatValue() * 360.0F;
        StrokeCap.Companion.getClass();
        int strokeCap = this.strokeCap;
        float gap = this.gapSize;
        // Non-zero caps widen the gap by the stroke width unless the area is taller than wide
        if (strokeCap != 0 && !(Float.intBitsToFloat((int) (scope.k() & 0xffffffffL))
                > Float.intBitsToFloat((int) (scope.k() >> 32)))) {
            gap += this.strokeWidth;
            Dp.Companion companion = Dp.Companion;
        }
        // Gap in degrees is gap / (π × m0 of the high-32-bit float) × 360, so gap 4 with m0
        // returning 100 gives about 4.58.
        float gapSweep = gap / (float) (scope.m0(Float.intBitsToFloat((int) (scope.k() >> 32))) * 3.141592653589793) * 360.0F;
        float offset = ((Number) this.rotationOffset.getValue()).floatValue();
        float totalRotation = ((Number) this.rotation.getValue()).floatValue() + offset;
        long center = scope.N0();
        var drawContext = scope.A0();
        // Saved before the paired call below so the finally block can hand it back even if drawing
        // throws.
        long previousSize = drawContext.b();
        drawContext.a().g();
        try {
            drawContext.a.c(center, totalRotation);
            // The track starts one gap past the indicator end and spans the rest minus two gaps:
            // sweep 90 and gapSweep 4.58 give start 94.58 and span 260.83. At sweep 0 the gap is
            // clamped to 0 and the track spans the full 360.
            ProgressIndicatorKt.b(scope, Math.min(sweep, gapSweep) + sweep, 360.0F - sweep - Math.min(sweep, gapSweep) * 2, trackColor, stroke);
            // Drawn after the track so the indicator lies on top where they meet.
            ProgressIndicatorKt.b(scope, 0.0F, sweep, indicatorColor, stroke);
        } finally {
            DrawScopeUtils.restoreCanvasAndSize(drawContext, previousSize);
        }
        return Unit.INSTANCE;
    }
}
