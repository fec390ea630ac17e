/*
 * Recomposes one of two composables from arguments captured at creation. Kind 0 calls
 * CheckBoxKt.CheckBox and kind 1 calls EditorListKt.ListItemNumber, each with the stored modifier,
 * checked value and two int flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorListKt;
import ru.galnelio.feature_subscriptions_impl.ui.CheckBoxKt;

public final class CheckBoxLambda implements Function2 {
    public final int kind;
    public final boolean checked;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    /**
     * Parameter order picks the kind. An int before the boolean gives kind 1, and the boolean
     * first gives kind 0.
     */
    public CheckBoxLambda(Modifier modifier, int flags, boolean checked, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.flags = flags;
        this.checked = checked;
        this.changed = changed;
    }

    public CheckBoxLambda(Modifier modifier, boolean checked, int flags, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.checked = checked;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                // The changed argument is only dereferenced, so a null value throws
                // NullPointerException; its number is otherwise unused.
                changedValue.getClass();
                // Kind 0 sets bit 0 of flags before calling updateChangedFlags and passes changed
                // as is; for flags = 4 the call gets 5. The default branch does the reverse,
                // setting bit 0 of changed and passing flags as is.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CheckBoxKt.CheckBox(updatedFlags, this.changed, composer, this.modifier, this.checked);
                return Unit.INSTANCE;
            default:
                changedValue.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EditorListKt.ListItemNumber(this.flags, updatedChanged, composer, this.modifier, this.checked);
                return Unit.INSTANCE;
        }
    }
}
