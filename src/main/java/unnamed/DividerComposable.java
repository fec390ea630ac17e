/*
 * Captures the arguments of one DividerKt.b call and replays it when invoked with a Composer,
 * passing the stored changed flags with bit 0 set through updateChangedFlags.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerComposable implements Function2 {
    public final Modifier modifier;
    public final float thickness;
    public final long color;
    public final int changed;
    /**
     * Passed unchanged as the last argument of DividerKt.b, unlike changed, which is re-normalised
     * on each call.
     */
    public final int defaults;

    public DividerComposable(Modifier modifier, float thickness, long color, int changed, int defaults) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DividerKt.b(this.modifier, this.thickness, this.color, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
