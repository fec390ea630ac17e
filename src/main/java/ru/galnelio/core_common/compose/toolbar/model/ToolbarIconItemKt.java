/*
 * Renders a toolbar icon entry by passing ToolbarItem two contents: a ToolbarIconButtonContent
 * built from modifier, onClick, enabled, icon and tint, and contentDependingOnLoadStatus, which
 * ToolbarItem shows instead while isLoading is true. Defaulted arguments are filled before use. A
 * ToolbarIconItemRestarter holding the resolved values, the original changed and defaults is then
 * stored on the recompose scope.
 */
package ru.galnelio.core_common.compose.toolbar.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.AppTheme;

import unnamed.ToolbarIconButtonContent;
import unnamed.ToolbarIconItemRestarter;

public abstract class ToolbarIconItemKt {
    public static final void ToolbarIconItem(Modifier modifier, int icon, long tint, Function0 onClick, Function2 contentDependingOnLoadStatus, boolean isLoading, boolean enabled, Composer composer, int changed, int defaults) {
        Modifier currentModifier;
        int dirty;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(1757922794);
        // Argument k owns bits 3k+1 and 3k+2 of dirty: modifier weighs 2 or 4, icon 16 or 32, tint
        // 128 or 256, onClick 1024 or 2048, isLoading 65536 or 131072, and enabled 524288 or
        // 1048576. A defaulted argument sets both bits, giving 6, 196608 or 1572864.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            currentModifier = modifier;
            dirty = changed | 6;
        } else {
            currentModifier = modifier;
            dirty = (gapComposer.g(modifier) ? 4 : 2) | changed;
        }
        dirty |= gapComposer.e(icon) ? 32 : 16;
        if ((changed & 384) == 0) {
            dirty |= (defaults & 4) == 0 && gapComposer.f(tint) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= gapComposer.i(onClick) ? 2048 : 1024;
        }
        // Content's slot is always set to both bits (24576 = 6 << 12), so its lower bit always
        // matches in the check below.
        dirty |= 24576;
        int isLoadingDefault = defaults & 32;
        if (isLoadingDefault != 0) {
            dirty |= 196608;
        } else {
            dirty |= gapComposer.h(isLoading) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 64;
        if (enabledDefault != 0) {
            dirty |= 1572864;
        } else {
            dirty |= gapComposer.h(enabled) ? 1048576 : 524288;
        }
        // 599187 keeps bit 0 and the lower bit of each of the seven slots. The second argument is
        // false only when bit 0 is clear and all seven lower bits are set, as a slot of 2 or 6
        // gives but 4 does not.
        if (gapComposer.Y(dirty & 1, (599187 & dirty) != 599186)) {
            gapComposer.d0();
            if ((changed & 1) != 0 && !gapComposer.F()) {
                gapComposer.b0();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                currentModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
                if ((defaults & 4) != 0) {
                    AppTheme.INSTANCE.getClass();
                    tint = AppTheme.resolveColorScheme((Composer) gapComposer).getIconColor();
                    // -897 is ~896, so this clears tint's slot once the theme's icon color
                    // replaces the passed tint.
                    dirty &= -897;
                }
                if ((defaults & 16) != 0) {
                    ComposableSingletons$ToolbarIconItemKt.instance.getClass();
                    // A defaulted content is replaced by the default one here
                    contentDependingOnLoadStatus = ComposableSingletons$ToolbarIconItemKt.lambda;
                }
                isLoading = isLoadingDefault == 0 ? isLoading : false;
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            gapComposer.t();
            OpaqueKey opaqueKey = ComposerKt.a;
            // ((dirty >> 9) & 896) moves bits 16-18, which hold isLoading, into ToolbarItem's
            // third slot (128, 256). 54 = 6 | 48 fills its first two slots, so ToolbarItem
            // compares neither content itself.
            ToolbarItemKt.ToolbarItem(ComposableLambdaKt.b(783374829, new ToolbarIconButtonContent(currentModifier, onClick, enabled, icon, tint), gapComposer), contentDependingOnLoadStatus, isLoading, gapComposer, ((dirty >> 9) & 896) | 54);
        } else {
            gapComposer.b0();
        }
        RecomposeScopeImpl recomposeScope = gapComposer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new ToolbarIconItemRestarter(currentModifier, icon, tint, onClick, contentDependingOnLoadStatus, isLoading, enabled, changed, defaults);
        }
    }
}
