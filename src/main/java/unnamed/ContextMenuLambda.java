/*
 * Function2 that re-invokes a text field context menu composable with a stored
 * TextFieldSelectionManager and content lambda. Variant 0 calls CommonContextMenuAreaKt.b and any
 * other value calls ContextMenu_androidKt.b. Each call receives the Composer passed in and the
 * stored mask with bit 0x1 set, run through updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {

    public final int variant;
    public final TextFieldSelectionManager manager;
    public final ComposableLambdaImpl content;
    public final int changed;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (variant) {
            case 0: {
                final Composer composer = (Composer) o;
                ((Integer)o2).intValue();
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                // The field is already declared as ComposableLambdaImpl, so this cast changes
                // nothing.
                CommonContextMenuAreaKt.b(manager, (ComposableLambdaImpl)content, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) o;
                ((Integer)o2).intValue();
                final int $changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                ContextMenu_androidKt.b(manager, (ComposableLambdaImpl)content, composer2, $changed2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order differs from field order: variant comes last.
     */
    public ContextMenuLambda(final TextFieldSelectionManager manager, final ComposableLambdaImpl content, final int changed, final int variant) {
        this.manager = manager;
        this.content = content;
        this.changed = changed;
        this.variant = variant;
    }
}
