/*
 * Draws a loader that fills its parent: a box node sized from the given modifier, holding one
 * progress-indicator call tinted with the theme's progressColor. FillParentLoader takes its two
 * ints before the composer and the modifier, unlike the other two placeholders in this package.
 * Bit 1 of $default marks the modifier as not supplied, and Modifier.Q is then used.
 */
package ru.galnelio.core_common.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;

import unnamed.LoaderPlaceholderLambda;

public abstract class FillParentLoaderKt {
    public static final void FillParentLoader(int $changed, int $default, Composer composer, Modifier modifier) {
        GapComposer $composer = (GapComposer) composer;
        $composer.k0(1269809267);
        // Bit 1 of $default forces bits 2 and 4 on; otherwise, when $changed carries neither, 4 or
        // 2 is added from the composer's check of modifier. Example: $changed 0, $default 0 and a
        // true check give 4, so ($dirty & 3) is 0, not 2, and Y receives true; $default 1 gives 6,
        // masked 2, so Y receives false.
        int $dirty = ($default & 1) != 0 ? $changed | 6 : ($changed & 6) == 0 ? $changed | ($composer.g(modifier) ? 4 : 2) : $changed;
        if ($composer.Y($dirty & 1, ($dirty & 3) != 2)) {
            if (($default & 1) != 0) {
                // The default is applied only inside this branch, so the modifier captured at the
                // end is Modifier.Q only when this branch ran with bit 1 of $default set.
                modifier = Modifier.Q;
            }
            OpaqueKey opaqueKey = ComposerKt.a;
            Modifier fillModifier = SizeKt.c(modifier, 1.0f);
            Alignment.a.getClass();
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.b, false);
            int hashCode = Long.hashCode($composer.U);
            PersistentCompositionLocalMap localMap = $composer.m();
            Modifier materializedModifier = ComposedModifierKt.c($composer, fillModifier);
            ComposeUiNode.T.getClass();
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
            $composer.m0();
            if ($composer.T) {
                $composer.l(factory);
            } else {
                $composer.w0();
            }
            // The measure policy, local map, hash code and materialized modifier go to Updater in
            // the same order, and with the same ComposeUiNode.Companion members, as in the text
            // and retry placeholders.
            Updater.c($composer, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c($composer, localMap, ComposeUiNode.Companion.f);
            Updater.a($composer, hashCode, ComposeUiNode.Companion.j);
            Updater.b($composer, ComposeUiNode.Companion.k);
            Updater.c($composer, materializedModifier, ComposeUiNode.Companion.d);
            Modifier indicatorModifier = BoxScopeInstance.a.b(SizeKt.l(Modifier.Q, 36), Alignment.Companion.f);
            AppTheme.INSTANCE.getClass();
            // The color is read from AppTheme.resolveColorScheme with this composer rather than
            // taken as a parameter, so callers cannot choose it.
            ProgressIndicatorKt.a(indicatorModifier, AppTheme.resolveColorScheme($composer).progressColor(), 0.0f, 0L, 0, 0.0f, $composer, 0, 60);
            $composer.s(true);
        } else {
            $composer.b0();
        }
        RecomposeScopeImpl scope = $composer.w();
        if (scope != null) {
            // The lambda captures modifier, $changed and $default, and it is stored only when w
            // returns a scope.
            scope.d = new LoaderPlaceholderLambda(modifier, $changed, $default, 0);
        }
    }
}
