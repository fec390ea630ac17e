/*
 * Acts as a recompose callback for two composables that take a modifier, a callback and an enabled
 * flag. Kind 0 calls a function in the Android selection handles file, and any other kind draws
 * the editor divider. Compose passes in a composer and a changed mask. The call itself uses the
 * modifier, callback, flag and changed flags captured at construction.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorDividerKt;

public final class HandlesOrDividerContent implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Function0 callback;
    public final boolean enabled;
    public final Modifier modifier;

    public HandlesOrDividerContent(Modifier modifier, Function0 callback, boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.callback = callback;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                Modifier handlesModifier = this.modifier;
                Function0 handlesCallback = this.callback;
                boolean handlesEnabled = this.enabled;
                // OR-ing in 1 sets the lowest bit of the changed mask, which forces the callee
                // body to run. For example, captured flags 6 become 7 before updateChangedFlags
                // adjusts them.
                int handlesChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The arguments follow the callee's order: flags, composer, then modifier,
                // callback and enabled flag.
                AndroidSelectionHandles_androidKt.c(handlesChanged, composer, handlesModifier, handlesCallback, handlesEnabled);
                return Unit.INSTANCE;
            default:
                Modifier dividerModifier = this.modifier;
                Function0 dividerCallback = this.callback;
                boolean dividerEnabled = this.enabled;
                // The same flag handling as the handles branch, so the divider is also redrawn
                // from the values captured when this object was created.
                int dividerChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EditorDividerKt.EditorDivider(dividerChanged, composer, dividerModifier, dividerCallback, dividerEnabled);
                return Unit.INSTANCE;
        }
    }
}
