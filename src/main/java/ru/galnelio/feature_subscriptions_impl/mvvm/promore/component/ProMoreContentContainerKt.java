/*
 * Draws a rounded, bordered and filled block that lays out the caller's content as a column. The
 * composable tests the changed flags, builds the modifier and the column measure policy, and emits
 * one layout node through the composer. It hands that node the policy, locals, key hash and
 * modifier, then invokes content with the column scope. When the flags send it to the else branch
 * the body is skipped. In both cases it ends by giving the returned restart scope the same
 * arguments it was called with.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import unnamed.ProMoreContainerContent;

public abstract class ProMoreContentContainerKt {
    public static final void ProMoreContentContainer(Modifier modifier, ComposableLambdaImpl content, Composer $composer, int changed) {
        GapComposer gapComposer = (GapComposer) $composer;
        gapComposer.k0(-1627984913);
        // The second argument is false only when bits 0x13 of changed equal exactly 18. For
        // example, changed 18 gives 18 and so false, while changed 2 gives 2 and so true.
        if (gapComposer.Y(changed & 1, (changed & 0x13) != 18)) {
            OpaqueKey invocationKey = ComposerKt.a;
            Dp.Companion dpCompanion = Dp.b;
            long borderColor = ColorResources_androidKt.a(gapComposer, 2131100891);
            // One radius value feeds both shape calls below, so the border and the fill follow the
            // same outline.
            float cornerRadius = 16;
            // Rounded bordered block filled with its background colour
            Modifier background = BackgroundKt.b(BorderKt.a(modifier, 1, borderColor, RoundedCornerShapeKt.a(cornerRadius)),
                    ColorResources_androidKt.a(gapComposer, 2131100890), RoundedCornerShapeKt.a(cornerRadius));
            Arrangement.a.getClass();
            Arrangement.Vertical vertical = Arrangement.d;
            Alignment.a.getClass();
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(vertical, Alignment.Companion.n, gapComposer, 0);
            // Long.hashCode folds the composer's 64-bit U into an int, which the node receives
            // through Updater.a further down.
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap currentCompositionLocalMap = gapComposer.m();
            Modifier materializedModifier = ComposedModifierKt.c(gapComposer, background);
            ComposeUiNode.T.getClass();
            Function0 factory = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(factory);
            } else {
                gapComposer.w0();
            }
            // The node receives its measure policy, locals, key hash and modifier before content
            // is invoked, so the children compose inside this column node.
            Updater.c(gapComposer, columnPolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, currentCompositionLocalMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, materializedModifier, ComposeUiNode.Companion.d);
            content.d(ColumnScopeInstance.a, gapComposer, 54);
            gapComposer.s(true);
        } else {
            gapComposer.b0();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.w();
        if (endRestartGroup != null) {
            // The captured values are the caller's own modifier, content and changed flags, not
            // the derived background modifier.
            endRestartGroup.d = new ProMoreContainerContent(modifier, content, changed, 0);
        }
    }
}
