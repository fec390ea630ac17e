/*
 * Captures every argument of ContextualMenu so the call can be replayed later as a (Composer,
 * Integer) function. invoke forwards the stored values together with the supplied Composer in the
 * same order they were given to the constructor, and returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.contextualMenu.ContextualMenuKt;

public final class ContextualMenuComposable implements Function2 {
    public final ComposableLambdaImpl content;
    public final Function0 onDismissRequest;
    public final long primaryValue;
    public final long secondaryValue;
    public final boolean expanded;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ContextualMenuComposable(Modifier modifier, long primaryValue, boolean expanded, long secondaryValue, Function0 onDismissRequest, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.primaryValue = primaryValue;
        this.expanded = expanded;
        this.secondaryValue = secondaryValue;
        this.onDismissRequest = onDismissRequest;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is only unboxed and its value is discarded, so a null there
        // throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed mask is re-sent with its lowest bit set. defaults is forwarded
        // untouched, so any parameter the first call left defaulted stays defaulted.
        ContextualMenuKt.ContextualMenu(this.modifier, this.primaryValue, this.expanded, this.secondaryValue, this.onDismissRequest, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
