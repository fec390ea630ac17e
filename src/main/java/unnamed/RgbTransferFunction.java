/*
 * Wraps one of two functions of an Rgb color space together with its fields e and f. Variant 0
 * applies k first and passes the output, e and f to RangesKt.a; other variants pass the input to
 * RangesKt.a first and then apply n, reversing the order of the steps.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferFunction implements DoubleFunction {

    public final int variant;

    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.variant = i;
        this.rgb = rgb;
    }

    @Override
    public final double h(double d) {
        switch (this.variant) {
            case 0:
                Rgb rgb = this.rgb;
                return RangesKt.a(rgb.k.h(d), rgb.e, rgb.f);
            default:
                Rgb rgb2 = this.rgb;
                return rgb2.n.h(RangesKt.a(d, rgb2.e, rgb2.f));
        }
    }
}
