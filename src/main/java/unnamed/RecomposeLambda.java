package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_statistics.mvvm.components.GraphContentKt;
import ru.galnelio.feature_statistics.mvvm.components.GraphState;

/**
 * Recompose callback of GraphPanel: calls it again with the captured modifier and state and the
 * caller's changed flags with the force bit set.
 */
public final class RecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final GraphState state;
    public final int changed;
    public final int kind;

    public RecomposeLambda(Modifier modifier, GraphState state, int changed, int kind) {
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        GraphContentKt.GraphPanel(this.modifier, this.state, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
