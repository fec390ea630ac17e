/*
 * Captures the arguments of a call on an OutlinedTextFieldDefaults instance so the Compose runtime
 * can repeat the call when its scope restarts. invoke forwards the enabled state, interaction
 * source, modifier, colors, shape and two border thicknesses to the stored defaults object. It
 * adds the current Composer, a restart mask and the stored extra mask.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {
    /**
     * defaults is the receiver of the replayed call.
     */
    public final OutlinedTextFieldDefaults defaults;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final Modifier modifier;
    public final TextFieldColors colors;
    public final Shape shape;
    public final float focusedBorderThickness;
    public final float unfocusedBorderThickness;
    /**
     * changed is turned into the restart mask with bit 0 set. defaultFlags goes through unchanged
     * as the last argument.
     */
    public final int changed;
    public final int defaultFlags;

    public OutlinedTextFieldContent(OutlinedTextFieldDefaults defaults, boolean enabled, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape, float focusedBorderThickness, float unfocusedBorderThickness, int changed, int defaultFlags) {
        this.defaults = defaults;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.focusedBorderThickness = focusedBorderThickness;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
        // For example, a captured changed of 0 passes updateChangedFlags(1), so the replayed call
        // runs instead of skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.defaults.a(this.enabled, this.interactionSource, this.modifier, this.colors, this.shape, this.focusedBorderThickness, this.unfocusedBorderThickness, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
