package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_post.ui.component.EditorialNoteKt;
import ru.galnelio.feature_post.ui.component.EditorialNoteState;

/**
 * Recompose callback of editorialNote: calls it again with the captured modifier, state and shape
 * and the caller's changed flags with the force bit set.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    public final int changed;
    public final int kind;
    public final Modifier modifier;
    public final EditorialNoteState state;
    public final RoundedCornerShape shape;

    public ComposeLambdaDispatcher(int changed, int kind, Modifier modifier, EditorialNoteState state, RoundedCornerShape shape) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        EditorialNoteKt.editorialNote(this.modifier, this.state, this.shape, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
