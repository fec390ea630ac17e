/*
 * Draws a post's divider block as a box spanning the caller's width, holding one small
 * theme-tinted divider icon. The method takes the modifier and a caller-supplied change mask,
 * decides from them whether to run its body, and emits the box node and the icon when it does. It
 * then stores in the scope returned by w() a lambda that captures the same modifier and mask, so
 * the block can be run again with its original arguments.
 */
package ru.galnelio.feature_post.ui.block;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_common.compose.ComposeDefaults;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.feature_post.R;

import unnamed.BlockPlaceholderContent;

public abstract class DividerBlockKt {
    public static final void DividerBlock(final Modifier modifier, Composer $composer, final int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.k0(391589730);
        // Adds the modifier's change bits to the caller's mask: 4 when g returns true for the
        // modifier, 2 when it returns false. Bit 1 from the caller is kept and passed to Y below.
        int $dirty = $changed | ($composer2.g(modifier) ? 4 : 2);
        // ($dirty & 3) != 2 is false only when the low pair reads exactly 2; for example $changed
        // 0 with g false gives $dirty 2, so Y gets false as its second argument.
        if ($composer2.Y($dirty & 1, ($dirty & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            // Fraction 1.0f is passed, so the box is given the caller's full width.
            Modifier fillMaxWidth = SizeKt.e(modifier, 1.0f);
            Alignment.a.getClass();
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.b, false);
            // The hash taken from the composer's U is written into the node below through
            // Companion.j.
            int keyHash = Long.hashCode($composer2.U);
            PersistentCompositionLocalMap localMap = $composer2.m();
            Modifier composedModifier = ComposedModifierKt.c($composer2, fillMaxWidth);
            ComposeUiNode.T.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // Emit the box layout node, creating it when inserting or reusing it otherwise
            $composer2.m0();
            if ($composer2.T) {
                $composer2.l(nodeFactory);
            } else {
                $composer2.w0();
            }
            // These node properties are written after the node is created or reused, so they apply
            // on both branches above.
            Updater.c($composer2, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c($composer2, localMap, ComposeUiNode.Companion.f);
            Updater.a($composer2, keyHash, ComposeUiNode.Companion.j);
            Updater.b($composer2, ComposeUiNode.Companion.k);
            Updater.c($composer2, composedModifier, ComposeUiNode.Companion.d);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            Modifier.Companion companion = Modifier.Q;
            Dp.Companion companion2 = Dp.b;
            // The icon gets a fixed 10 dp size and is aligned inside the box through the box
            // scope, not through the box's own measure policy.
            Modifier iconModifier = boxScopeInstance.b(SizeKt.f(companion, 10), Alignment.Companion.f);
            Painter painter = PainterResources_androidKt.a(R.drawable.ic_block_divider, $composer2, 0);
            AppTheme.INSTANCE.getClass();
            // The tint is read from the color scheme resolved for this composition, so the icon
            // follows the active theme.
            long tint = AppTheme.resolveColorScheme($composer2).dividerIconColor();
            ComposeDefaults.instance.getClass();
            // No content description is given, so the icon carries no accessible label.
            IconKt.a(painter, null, iconModifier, tint, $composer2, 8, 0);
            // Closes the node opened before the emit; removing it would leave the node unbalanced.
            $composer2.s(true);
        } else {
            $composer2.b0();
        }
        RecomposeScopeImpl scope = $composer2.w();
        if (scope != null) {
            // The captured mask is the caller's original $changed, not $dirty.
            scope.d = new BlockPlaceholderContent(modifier, $changed, 3);
        }
    }
}
