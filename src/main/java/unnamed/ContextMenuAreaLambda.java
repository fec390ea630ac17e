/*
 * A callable that runs a text-field context-menu area again with a stored selection state, enabled
 * flag, content and caller flags. When kind is 0 it calls CommonContextMenuAreaKt.a; for any other
 * kind it calls ContextMenu_androidKt.a, passing the same values to both.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaLambda implements Function2 {
    /**
     * Only 0 picks the common call; every other value, not just 1, picks ContextMenu_androidKt.a.
     */
    public final int kind;
    public final TextFieldSelectionState selectionState;
    public final boolean enabled;
    public final ComposableLambdaImpl content;
    /**
     * Never passed on as is: both branches send updateChangedFlags(flags | 0x1) so that the force
     * bit is set.
     */
    public final int flags;

    public ContextMenuAreaLambda(final TextFieldSelectionState selectionState, final boolean enabled, final ComposableLambdaImpl content, final int flags, final int kind) {
        this.kind = kind;
        this.selectionState = selectionState;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }
    
    /**
     * The incoming Integer is unboxed only as a type check; the stored flags are what get passed
     * on.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            default: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ContextMenu_androidKt.a(this.selectionState, this.enabled, this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 0: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                CommonContextMenuAreaKt.a(this.selectionState, this.enabled, this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
