/*
 * Shows an error message above an optional retry label, inside a padded column that fills its
 * parent. Both texts use mediumTitle. The message is colored by MiscUtils.themeColor and the retry
 * label by accentColor, with a spacer between them. The retry label is emitted only when onRetry
 * is non-null, and its modifier is built from onRetry. The strings chosen at the start of the body
 * are also the ones handed to the stored lambda.
 */
package ru.galnelio.core_common.compose;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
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
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_common.R;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;

import unnamed.MiscUtils;
import unnamed.ScreenContentLambda4;

public abstract class FillParentRetryPlaceholderKt {
    public static final void FillParentRetryPlaceholder(Modifier modifier, String message, String retryText, Function0 onRetry, Composer composer, int $changed) {
        GapComposer $composer;
        String resolvedMessage;
        String resolvedRetryText;
        GapComposer $composer2 = (GapComposer) composer;
        $composer2.k0(153977629);
        // Bits: 4 or 2 from the modifier check, 144 always, 2048 or 1024 from the onRetry check.
        // Mask 1171 keeps bits 1, 2, 16, 128 and 1024, and it equals 1170 when bits 2 and 1024 are
        // set and bit 1 is clear. Example: $changed 0 with both checks false gives 2|144|1024 =
        // 1170, so Y receives false; a true modifier check gives 1172, masked 1168, so Y receives
        // true.
        int $dirty = ($composer2.g(modifier) ? 4 : 2) | $changed | 144 | ($composer2.i(onRetry) ? 2048 : 1024);
        boolean $dirty$iv = $composer2.Y($dirty & 1, ($dirty & 1171) != 1170);
        if ($dirty$iv) {
            $composer2.d0();
            // When bit 1 of $changed is clear, or F() returns true, both strings come from the
            // error_loading_message and action_retry resources, and the message and retryText
            // arguments are not read. Only the other path keeps the caller's strings. Example: a
            // caller passing "Offline" with $changed 0 gets the resource message drawn instead.
            if (($changed & 1) == 0 || $composer2.F()) {
                resolvedMessage = StringResources_androidKt.b($composer2, R.string.error_loading_message);
                resolvedRetryText = StringResources_androidKt.b($composer2, R.string.action_retry);
            } else {
                $composer2.b0();
                resolvedMessage = message;
                resolvedRetryText = retryText;
            }
            $composer2.t();
            OpaqueKey opaqueKey = ComposerKt.a;
            Modifier fillModifier = SizeKt.c(modifier, 1.0f);
            Dp.Companion companion = Dp.b;
            // Padding is layered onto the fill modifier, and the result is the only modifier given
            // to the column node.
            Modifier paddedModifier = PaddingKt.i(fillModifier, 16, 0.0f, 2);
            Arrangement.a.getClass();
            Arrangement.Vertical verticalArrangement = Arrangement.e;
            Alignment.a.getClass();
            ColumnMeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.o, $composer2, 54);
            int hashCode = Long.hashCode($composer2.U);
            PersistentCompositionLocalMap localMap = $composer2.m();
            Modifier materializedModifier = ComposedModifierKt.c($composer2, paddedModifier);
            ComposeUiNode.T.getClass();
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
            $composer2.m0();
            if ($composer2.T) {
                $composer2.l(factory);
            } else {
                $composer2.w0();
            }
            // Same Updater order and ComposeUiNode.Companion members as the loader and the text
            // placeholder.
            Updater.c($composer2, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c($composer2, localMap, ComposeUiNode.Companion.f);
            Updater.a($composer2, hashCode, ComposeUiNode.Companion.j);
            Updater.b($composer2, ComposeUiNode.Companion.k);
            Updater.c($composer2, materializedModifier, ComposeUiNode.Companion.d);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
            AppTheme appTheme = AppTheme.INSTANCE;
            TextKt.c(resolvedMessage, null, MiscUtils.themeColor(appTheme, $composer2), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleKt.mediumTitle, $composer2, 0, 0, 131066);
            Modifier spacerModifier = SizeKt.f(Modifier.Q, 8);
            SpacerKt.a($composer2, spacerModifier);
            // With no onRetry, nothing follows the spacer and resolvedRetryText goes unused. With
            // one, the retry text gets a modifier built by ClickableKt.d from Modifier.Q and
            // onRetry, and its color comes from accentColor.
            if (onRetry == null) {
                $composer2.i0(-386143427);
                $composer = $composer2;
                $composer.s(false);
            } else {
                $composer = $composer2;
                $composer.i0(-386143426);
                TextKt.c(resolvedRetryText, ClickableKt.d(15, Modifier.Q, null, onRetry, false), AppTheme.resolveColorScheme($composer2).accentColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleKt.mediumTitle, $composer2, 0, 0, 131064);
                $composer.s(false);
            }
            $composer.s(true);
        } else {
            // When the body is skipped, the caller's message and retryText are kept as given, so
            // the stored lambda gets them unchanged.
            $composer = $composer2;
            $composer.b0();
            resolvedMessage = message;
            resolvedRetryText = retryText;
        }
        RecomposeScopeImpl scope = $composer.w();
        if (scope != null) {
            // The lambda captures resolvedMessage and resolvedRetryText, not the raw arguments.
            // After the body ran through the resource branch, it therefore carries the resource
            // strings even if the caller passed others.
            scope.d = new ScreenContentLambda4(modifier, resolvedMessage, resolvedRetryText, onRetry, $changed, 7);
        }
    }
}
