/*
 * Restart lambda for ProgressIndicatorKt.a: it keeps the modifier, colors, stroke width and cap,
 * gap size and flag words from one call and repeats that call with the Composer it receives.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final Modifier modifier;
    /**
     * Colors are kept as packed long values, the form Compose uses for Color, rather than as
     * objects.
     */
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final float gapSize;
    public final int changed;
    public final int defaults;

    public ProgressIndicatorContent(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gets bit 0 forced before updateChangedFlags; defaults is passed unchanged so
        // parameters that took defaults in the first call take them again.
        ProgressIndicatorKt.a(this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.gapSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
