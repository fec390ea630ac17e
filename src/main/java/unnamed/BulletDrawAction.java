/*
 * Draws a custom bullet shape on an Android Canvas. It asks the span's Shape for an Outline at the
 * captured size, using a layout direction taken from the sign of direction and the span's density.
 * Each Outline kind is drawn in its own way. Generic outlines are drawn as a translated path,
 * rounded outlines as a path or a round rect, and rectangles with drawRect. In each case the shape
 * is centred vertically on baseline and starts at offsetX.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletDrawAction
implements Function0 {
    public final CustomBulletSpan span;
    public final long size;
    public final int direction;
    public final Canvas canvas;
    public final Paint paint;
    public final int offsetX;
    public final float baseline;

    public BulletDrawAction(CustomBulletSpan customBulletSpan, long l, int n, Canvas canvas, Paint paint, int n2, float f) {
        this.span = customBulletSpan;
        this.size = l;
        this.direction = n;
        this.canvas = canvas;
        this.paint = paint;
        this.offsetX = n2;
        this.baseline = f;
    }

    @Override
    public final Object invoke() {
        CustomBulletSpan customBulletSpan = this.span;
        Shape shape = customBulletSpan.a;
        int n = this.direction;
        // A positive direction gives left-to-right, and zero or a negative value gives
        // right-to-left.
        LayoutDirection layoutDirection = n > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Density density = customBulletSpan.f;
        Outline outline = shape.createOutline(this.size, layoutDirection, density);
        float f = this.offsetX;
        boolean bl = outline instanceof Outline.Generic;
        Canvas canvas = this.canvas;
        Paint paint = this.paint;
        float f2 = this.baseline;
        if (bl) {
            canvas.save();
            Outline.Generic generic = (Outline.Generic)outline;
            Rect rect = generic.a();
            // The origin moves to offsetX and up by half of rect.d minus rect.b. For example, with
            // rect.b 0, rect.d 10 and baseline 50, the drawing starts at y 45.
            canvas.translate(f, f2 - (rect.d - rect.b) / 2.0f);
            Path path = generic.a;
            // Only an AndroidPath can hand over an android.graphics.Path to draw. Any other Path
            // type throws.
            if (!(path instanceof AndroidPath)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            canvas.drawPath(((AndroidPath)path).a, paint);
            canvas.restore();
        } else if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded)outline).a;
            // When RoundRectKt.c returns false, the round rect is turned into a path and drawn
            // translated. Otherwise a single drawRoundRect call is used.
            if (!RoundRectKt.c(roundRect)) {
                AndroidPath androidPath = AndroidPath_androidKt.a();
                Path.c(androidPath, roundRect);
                canvas.save();
                canvas.translate(f, f2 - roundRect.a() / 2.0f);
                canvas.drawPath(androidPath.a, paint);
                canvas.restore();
            } else {
                // One radius, read from the high 32 bits of roundRect.e, is used for both corner
                // axes.
                float f3 = Float.intBitsToFloat((int)(roundRect.e >> 32));
                // The right edge is offsetX plus roundRect.b() times direction, so a negative
                // direction extends leftward. With offsetX 20, b() 8 and direction -1, the edge is
                // at 12.
                canvas.drawRoundRect(f, f2 - roundRect.a() / 2.0f, roundRect.b() * n + f, roundRect.a() / 2.0f + f2, f3, f3, paint);
            }
        } else if (outline instanceof Outline.Rectangle) {
            Rect rect = ((Outline.Rectangle)outline).a;
            float f4 = (rect.d - rect.b) / 2.0f;
            // The vertical extent is half of rect.d minus rect.b on each side of baseline. The
            // horizontal end comes from MiscUtils.scaleAndOffset with direction and offsetX.
            canvas.drawRect(f, f2 - f4, MiscUtils.scaleAndOffset(rect.c, rect.a, n, f), f4 + f2, paint);
        } else {
            // Any other Outline subtype throws.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
