/*
 * Shows a popup menu. It first works out, as bit groups, which arguments differ from the last
 * pass. It then fills in defaulted arguments with Modifier.Companion, a zero offset and the
 * theme's popup background. Next it hands expanded, onDismiss, offset, content and a modifier to
 * AndroidMenu_androidKt.a with re-packed flags; that modifier carries the background color and is
 * wrapped by SizeKt.b with 200. At the end, when a scope is returned, it attaches a
 * ContextualMenuComposable holding the same arguments.
 */
package ru.galnelio.core_common.compose.contextualMenu;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;

import unnamed.ContextualMenuComposable;

public abstract class ContextualMenuKt {
    /**
     * Each parameter owns a 3-bit group in changed: modifier 0x6, offset 0x30, expanded 0x180,
     * backgroundColor 0xc00, onDismiss 0x6000, content 0x30000. Bits 1, 2 and 8 of defaults mark
     * modifier, offset and backgroundColor as defaulted.
     */
    public static final void ContextualMenu(Modifier modifier, long offset, boolean expanded, long backgroundColor,
            Function0 onDismiss, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(776521233);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // A passed modifier is compared only when the caller's flags leave its group empty;
            // otherwise the caller's bits are kept as they are.
            dirty = (gapComposer.g(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            int offsetBits;
            // A defaulted offset is not compared and gets 16, the same bit an unchanged one gets.
            if ((defaults & 2) == 0 && gapComposer.f(offset)) {
                offsetBits = 32;
            } else {
                offsetBits = 16;
            }
            dirty |= offsetBits;
        }
        if ((changed & 0x180) == 0) {
            dirty |= gapComposer.h(expanded) ? 256 : 128;
        }
        // A defaulted backgroundColor is never compared. Both branches below clear 0x1c00.
        if ((changed & 0xc00) == 0) {
            dirty |= (defaults & 8) == 0 && gapComposer.f(backgroundColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= gapComposer.i(onDismiss) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= gapComposer.i(content) ? 131072 : 65536;
        }
        // The mask keeps bit 0 and the lower bit of each group. When every group holds only its
        // lower bit (2 + 16 + 128 + 1024 + 8192 + 65536 = 74898), the second argument is false;
        // any group set to its upper bit makes it true.
        if (gapComposer.Y(dirty & 1, (0x12493 & dirty) != 74898)) {
            gapComposer.d0();
            int finalDirty;
            if ((changed & 1) != 0 && !gapComposer.F()) {
                gapComposer.b0();
                // The passed values are kept here without applying defaults, but a defaulted
                // offset still has its group cleared from the flags.
                finalDirty = ((defaults & 2) != 0 ? dirty & ~0x70 : dirty) & ~0x1c00;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    DpOffset.Companion.getClass();
                    dirty &= ~0x70;
                    // 0L packs two zero floats, giving no offset.
                    offset = 0L;
                }
                // A defaulted background color comes from the theme
                if ((defaults & 8) != 0) {
                    AppTheme.INSTANCE.getClass();
                    backgroundColor = AppTheme.getPalette(gapComposer).getPopupBackground();
                }
                finalDirty = dirty & ~0x1c00;
            }
            gapComposer.t();
            OpaqueKey opaqueKey = ComposerKt.a;
            Modifier backgroundModifier = BackgroundKt.b(currentModifier, backgroundColor, RectangleShapeKt.a);
            Dp.Companion dpCompanion = Dp.Companion;
            // The flags move groups into the callee's layout: expanded from 0x380 to 0xe,
            // onDismiss from 0xe000 to 0x70, offset from 0x70 to 0x1c00, and content into 0x70 of
            // the second int. For example, a changed expanded (256) becomes 4. The modifier's
            // group is not forwarded.
            AndroidMenu_androidKt.a(expanded, onDismiss, SizeKt.b(backgroundModifier, 200, 0.0F, 2), offset, null,
                    new PopupProperties(false, 14), null, 0L, 0.0F, 0.0F, content, gapComposer,
                    0xe & finalDirty >> 6 | 0x30000 | finalDirty >> 9 & 0x70 | finalDirty << 6 & 0x1c00,
                    finalDirty >> 12 & 0x70);
        } else {
            gapComposer.b0();
        }
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            // It captures the modifier, offset and color after defaults were resolved, together
            // with the caller's original changed and defaults.
            scope.d = new ContextualMenuComposable(currentModifier, offset, expanded, backgroundColor, onDismiss, content,
                    changed, defaults);
        }
    }
}
