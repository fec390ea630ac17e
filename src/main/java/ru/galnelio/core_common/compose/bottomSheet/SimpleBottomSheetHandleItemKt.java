/*
 * Emits a full-width padded box node and, inside it, a 32 by 4 box filled with the handle color
 * and clipped to a rounded shape. Before emitting, bit 0 of $changed decides whether the modifier
 * and color arguments are kept or replaced with Modifier.Q and the AppTheme color. The values in
 * effect are then captured in SizedBoxLambda.
 */
package ru.galnelio.core_common.compose.bottomSheet;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;

import unnamed.SizedBoxLambda;

public abstract class SimpleBottomSheetHandleItemKt {
    public static final void SimpleBottomSheetHandleItem(Modifier modifier, long color, Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        composer.k0(-549715186);
        // 0x16 sets bits 1, 2 and 4 on every call, so both parameter slots are marked without any
        // composer check.
        int $dirty = $changed | 0x16;
        // With bits 1 and 4 forced, the masked value is 18 or 19 and depends only on bit 0. For
        // example, 22 & 19 = 18 gives false, and 23 & 19 = 19 gives true.
        if (composer.Y($dirty & 1, ($dirty & 0x13) != 18)) {
            composer.d0();
            // Otherwise both arguments are replaced, whatever the caller passed: modifier becomes
            // Modifier.Q and color comes from the theme's h().
            if (($changed & 1) != 0 && !composer.F()) {
                composer.b0();
            } else {
                modifier = Modifier.Q;
                AppTheme.a.getClass();
                color = AppTheme.a(composer).h();
            }
            composer.t();
            OpaqueKey key = ComposerKt.a;
            Modifier fillWidth = SizeKt.e(modifier, 1.0F);
            Dp.Companion dpCompanion = Dp.b;
            Modifier paddedModifier = PaddingKt.i(fillWidth, 0.0F, 10, 1);
            Alignment.a.getClass();
            MeasurePolicy policy = BoxKt.d(Alignment.Companion.b, false);
            int keyHash = Long.hashCode(composer.U);
            PersistentCompositionLocalMap localMap = composer.m();
            Modifier materialized = ComposedModifierKt.c(composer, paddedModifier);
            ComposeUiNode.T.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            composer.m0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.w0();
            }
            Updater.c(composer, policy, ComposeUiNode.Companion.g);
            Updater.c(composer, localMap, ComposeUiNode.Companion.f);
            Updater.a(composer, keyHash, ComposeUiNode.Companion.j);
            Updater.b(composer, ComposeUiNode.Companion.k);
            Updater.c(composer, materialized, ComposeUiNode.Companion.d);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // The same shape is used for both the background and the clip, so the fill and the
            // clipped bounds have matching corners.
            RoundedCornerShape shape = RoundedCornerShapeKt.a(100);
            // Rounded 32x4 handle bar
            BoxKt.a(ClipKt.a(BackgroundKt.b(SizeKt.f(SizeKt.o(PaddingKt.i(boxScope.b(Modifier.Q, Alignment.Companion.f), 0.0F,
                    0.0F, 3), 32), 4), color, shape), shape), composer, 0);
            composer.s(true);
        } else {
            composer.b0();
        }
        RecomposeScopeImpl scope = composer.w();
        if (scope != null) {
            // The modifier and color captured here are the ones in effect after the default
            // branch, which may differ from the caller's arguments.
            scope.d = new SizedBoxLambda(modifier, color, $changed);
        }
    }
}
