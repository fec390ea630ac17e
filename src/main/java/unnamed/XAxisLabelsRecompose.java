package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_statistics.mvvm.components.GraphContentKt;

/**
 * Recompose callback of XAxisLabels: calls it again with the captured arguments and the caller's
 * changed flags with the force bit set.
 */
public final class XAxisLabelsRecompose implements Function2 {
    public final Modifier modifier;
    public final ImmutableList labels;
    public final long labelColor;
    public final int changed;

    public XAxisLabelsRecompose(Modifier modifier, ImmutableList labels, long labelColor, int changed) {
        this.modifier = modifier;
        this.labels = labels;
        this.labelColor = labelColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        GraphContentKt.XAxisLabels(this.modifier, this.labels, this.labelColor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
