/*
 * Runs the reaction item composable again with the modifier, external file source, two booleans
 * and action callback captured at construction. invoke takes the Composer from its first argument
 * and checks that the second is non-null, but the flags it passes are fixed and do not come from
 * that argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_utils.file.FileSource;
import ru.galnelio.feature_reaction.component.ReactionsMenuKt;

public final class ReactionsMenuContent implements Function2 {
    public final Modifier modifier;
    public final FileSource.External source;
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final Function0 onAction;

    public ReactionsMenuContent(
            Modifier modifier,
            FileSource.External source,
            boolean isEnabled,
            boolean isExpanded,
            Function0 onAction,
            int i) {
        this.modifier = modifier;
        this.source = source;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        int i = 1;

        Modifier modifier = this.modifier;
        FileSource.External source = this.source;
        boolean isEnabled = this.isEnabled;
        boolean isExpanded = this.isExpanded;
        Function0 onAction = this.onAction;

        // With i = 1 the call always receives updateChangedFlags(1), with bit 0 set, whatever
        // flags the caller passed.
        ReactionsMenuKt.ReactionItem(
                modifier,
                source,
                isEnabled,
                isExpanded,
                onAction,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i));

        return Unit.INSTANCE;
    }
}
