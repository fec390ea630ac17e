/*
 * Holds the arguments of one call to sliderDefaults.a and repeats that call when invoked as a
 * two-argument function with a Composer, returning Unit. Nothing is computed ahead of time: the
 * captured modifier, colors, interaction source, enabled flag and size are passed through as
 * stored, and only the change flags are recomputed on each invoke.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderContentInvoker implements Function2 {
    public final SliderDefaults sliderDefaults;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final SliderColors colors;
    public final boolean enabled;
    public final long size;
    public final int changed;
    public final int defaults;

    public SliderContentInvoker(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, Modifier modifier, SliderColors sliderColors, boolean enabled, long size, int changed, int defaults) {
        this.sliderDefaults = sliderDefaults;
        this.interactionSource = mutableInteractionSource;
        this.modifier = modifier;
        this.colors = sliderColors;
        this.enabled = enabled;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is cast to Integer and unboxed, but
        // its value is discarded; a null there throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SliderDefaults instance = SliderDefaults.INSTANCE;
        // Sets the lowest bit before normalizing, so a stored changed of 6 is passed to
        // updateChangedFlags as 7; defaults is forwarded without change.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Modifier modifier = this.modifier;
        SliderDefaults sliderDefaults = this.sliderDefaults;
        sliderDefaults.a(mutableInteractionSource, modifier, this.colors, this.enabled, this.size, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
