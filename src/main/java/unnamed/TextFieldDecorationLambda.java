/*
 * Replays a call to method a on a stored TextFieldDefaults instance as a function of composer and
 * int. Each invocation passes the stored interaction source, modifier, colors, shape and the two
 * thickness values, followed by the composer and a changed mask.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorationLambda implements Function2 {
    /**
     * Receiver of the replayed a call, supplied by the constructor.
     */
    public final TextFieldDefaults defaults;
    public final InteractionSource interactionSource;
    public final Modifier modifier;
    public final TextFieldColors colors;
    public final Shape shape;
    /**
     * Passed as the fifth argument of a, directly before unfocusedThickness; swapping the two
     * fields changes which state gets which thickness.
     */
    public final float focusedThickness;
    public final float unfocusedThickness;

    public TextFieldDecorationLambda(TextFieldDefaults defaults, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape, float focusedThickness, float unfocusedThickness, int flags) {
        this.defaults = defaults;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.focusedThickness = focusedThickness;
        this.unfocusedThickness = unfocusedThickness;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
        // A fixed constant mask goes through updateChangedFlags on every invocation, so repeated
        // calls behave identically.
        this.defaults.a(this.interactionSource, this.modifier, this.colors, this.shape, this.focusedThickness, this.unfocusedThickness, composer, RecomposeScopeImplKt.updateChangedFlags(114822145));
        return Unit.INSTANCE;
    }
}
