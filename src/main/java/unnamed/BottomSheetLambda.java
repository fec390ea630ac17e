/*
 * Captures the arguments of one BottomSheetDefaults.a call so it can be made again with a supplied
 * Composer. invoke reads the Composer from its first argument and ignores the second.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    public final BottomSheetDefaults defaults;
    public final Modifier modifier;
    public final float minSheetHeight;
    public final float maxSheetHeight;
    public final Shape shape;
    public final long containerColor;

    public BottomSheetLambda(BottomSheetDefaults defaults, Modifier modifier, float minSheetHeight, float maxSheetHeight, Shape shape, long containerColor, int flags) {
        this.defaults = defaults;
        this.modifier = modifier;
        this.minSheetHeight = minSheetHeight;
        this.maxSheetHeight = maxSheetHeight;
        this.shape = shape;
        this.containerColor = containerColor;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The changed mask is the fixed 196609, not a captured value, normalised before the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(196609);
        // The stored values go in constructor order, followed by the Composer and the mask.
        this.defaults.a(this.modifier, this.minSheetHeight, this.maxSheetHeight, this.shape, this.containerColor, composer, changed);
        return Unit.INSTANCE;
    }
}
