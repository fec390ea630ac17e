/*
 * A recompose callback that calls a function in the segmented button file with the modifier,
 * weight and content captured at construction, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonContent implements Function2 {
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final float weight;

    public SegmentedButtonContent(Modifier modifier, float weight, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.weight = weight;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The callee always gets flags derived from the fixed value 391, not from the mask
        // supplied by the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(391);
        // The arguments keep the callee's order: modifier, weight, content, then composer and
        // flags.
        SegmentedButtonKt.c(this.modifier, this.weight, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
