/*
 * Stores every argument of one SliderKt.a call and repeats that call with the composer passed to
 * invoke, together with the captured masks.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderComposable implements Function2 {

    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onValueChangeFinished;
    public final SliderColors colors;
    public final MutableInteractionSource interactionSource;
    public final Function3 thumb;
    public final Function3 track;
    public final ClosedFloatingPointRange valueRange;
    /**
     * Changed-parameter mask from the first call; invoke sets its lowest bit before passing it on.
     */
    public final int changed;
    /**
     * Default-argument mask, passed through unchanged as the last argument.
     */
    public final int defaults;

    public SliderComposable(float f, Function1 function1, Modifier modifier, boolean z, Function0 function0, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, Function3 function3, Function3 function32, ClosedFloatingPointRange closedFloatingPointRange, int i, int i2) {
        this.value = f;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.onValueChangeFinished = function0;
        this.colors = sliderColors;
        this.interactionSource = mutableInteractionSource;
        this.thumb = function3;
        this.track = function32;
        this.valueRange = closedFloatingPointRange;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The int received by invoke is only unboxed. The forwarded flags come from the captured
        // mask with bit 0 set, so a captured 4 becomes 5 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go in constructor order, with the composer inserted after the value range.
        SliderKt.a(this.value, this.onValueChange, this.modifier, this.enabled, this.onValueChangeFinished, this.colors, this.interactionSource, this.thumb, this.track, this.valueRange, (Composer) obj, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
