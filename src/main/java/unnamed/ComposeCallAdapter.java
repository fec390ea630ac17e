/*
 * Wraps one of four composable calls as a Function2 of (Composer, Integer) so it can be handed to
 * Compose as a restartable body. The target object and the enabled flag are captured at
 * construction. Action decides how target is cast and which composable receives it, and each
 * branch returns Unit.INSTANCE. The second invoke argument is never read.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemKt;

public final class ComposeCallAdapter implements Function2 {
    public final int action;
    public final Object target;
    public final boolean enabled;

    public ComposeCallAdapter(Object target, boolean enabled, int changed, int action) {
        this.action = action;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Fills the same fields as the other constructor with the argument order swapped, so which one
     * a caller uses makes no difference to invoke.
     */
    public ComposeCallAdapter(boolean enabled, Function function, int changed, int action) {
        this.action = action;
        this.enabled = enabled;
        this.target = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Target must match the branch: a Function0 for 0, a TextFieldSelectionManager for 1, a
        // Function2 for 2 and a Modifier for any other value, else the cast throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                Function0 function0 = (Function0) this.target;
                // The changed flags are fixed constants run through updateChangedFlags rather than
                // values taken from the caller.
                BackHandlerKt.a(this.enabled, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                CoreTextFieldKt.c(textFieldSelectionManager, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Function2 function2 = (Function2) this.target;
                NavComposeUtils_androidKt.a(this.enabled, function2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.target;
                // This branch alone passes 7 instead of 1 as the changed flags.
                SubsiteItemKt.chevronIcon(modifier, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
