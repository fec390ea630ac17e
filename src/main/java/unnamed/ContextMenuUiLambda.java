/*
 * Adapts an eight-argument lambda, Modifier first, into a call to ContextMenuUiKt.c, which takes
 * the label first. It completes any changed-flag group the caller left at zero, skips the call
 * when the flags show nothing changed, and otherwise forwards the arguments with their flag groups
 * reordered.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuUiLambda implements Function8 {
    @Override
    public final Object invoke(Object modifierArg, Object labelArg, Object enabledArg, Object colorsArg, Object leadingIconArg, Object onClickArg, Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        Modifier modifier = (Modifier) modifierArg;
        String label = (String) labelArg;
        boolean enabled = (Boolean) enabledArg;
        ContextMenuColors contextMenuColors = (ContextMenuColors) colorsArg;
        Function3 function3 = (Function3) leadingIconArg;
        Function0 function0 = (Function0) onClickArg;
        int changed = (Integer) changedArg;
        ComposableSingletons$ContextMenuUiKt singletons = ComposableSingletons$ContextMenuUiKt.INSTANCE;
        int dirty;
        // Each argument owns a three-bit group from bit 1 upward; a zero group gets 4 if the
        // composer reports a change and 2 if not, shifted into place, e.g. 32 or 16 for the label.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changed(contextMenuColors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(function3) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        // The first argument is false only when the masked bits equal 599186: bit 0 clear and bits
        // 1, 4, 7, 10, 13, 16 and 19 all set.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // In the call below the label's bits 4 to 6 drop to bits 1 to 3, enabled and colors
            // follow into bits 4 to 9, the Modifier's bits 1 to 3 rise to 10 to 12, the two
            // lambdas keep bits 13 to 18, and 0x3FE clears bit 0.
            OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
            // Remap the changed flags from this lambda's parameter order to the callee's
            ContextMenuUiKt.c(label, enabled, contextMenuColors, modifier, function3, function0, composer,
                    dirty >> 3 & 0x3FE | dirty << 9 & 0x1C00 | 0xE000 & dirty | dirty & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
