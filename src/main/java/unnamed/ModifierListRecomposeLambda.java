package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_statistics.mvvm.components.GraphContentKt;

/**
 * Recompose callback of YAxisLabels: calls it again with the captured modifier and labels and the
 * caller's changed flags with the force bit set.
 */
public final class ModifierListRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final ImmutableList labels;
    public final int changed;
    public final int kind;

    public ModifierListRecomposeLambda(Modifier modifier, ImmutableList labels, int changed, int kind) {
        this.modifier = modifier;
        this.labels = labels;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        GraphContentKt.YAxisLabels(this.modifier, this.labels, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
