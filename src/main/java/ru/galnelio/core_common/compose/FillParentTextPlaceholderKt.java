/*
 * Shows one line of text from a Text.Resource inside a box that fills its parent. The string is
 * resolved with TextExtensionsKt.resolveString against this composer and placed in the box with
 * Alignment.Companion.f, the same value the loader uses for its indicator. It is drawn with
 * TextAlign.e and a style built from mediumTitle and the theme's secondaryTextColor. Box setup and
 * the stored lambda follow the same sequence as FillParentLoader.
 */
package ru.galnelio.core_common.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.core_utils.text.Text;
import ru.galnelio.core_utils.text.ktx.TextExtensionsKt;

import unnamed.ComposeLambda;

public abstract class FillParentTextPlaceholderKt {
    public static final void FillParentTextPlaceholder(Modifier modifier, Text.Resource resource, Composer composer, int $changed) {
        GapComposer $composer = (GapComposer) composer;
        $composer.k0(-994571442);
        // Bits: 4 or 2 from the modifier check, 32 or 16 from the resource check, and mask 19
        // keeps bits 1, 2 and 16. Example: $changed 0 and both checks false give 2|16 = 18, so Y
        // receives false. A true resource check gives 2|32 = 34, masked 2, so Y receives true.
        int $dirty = ($composer.g(modifier) ? 4 : 2) | $changed | ($composer.i(resource) ? 32 : 16);
        if ($composer.Y($dirty & 1, ($dirty & 19) != 18)) {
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
            Updater.c($composer, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c($composer, localMap, ComposeUiNode.Companion.f);
            Updater.a($composer, hashCode, ComposeUiNode.Companion.j);
            Updater.b($composer, ComposeUiNode.Companion.k);
            Updater.c($composer, materializedModifier, ComposeUiNode.Companion.d);
            Modifier textModifier = BoxScopeInstance.a.b(Modifier.Q, Alignment.Companion.f);
            TextAlign.b.getClass();
            // Resolving needs the composer, so the string is read here inside the body and never
            // taken as a plain String parameter.
            String resolveString = TextExtensionsKt.resolveString(resource, $composer);
            TextStyle mediumTitle = TextStyleKt.mediumTitle;
            AppTheme.INSTANCE.getClass();
            // The theme's secondaryTextColor goes into TextStyle.a together with mediumTitle,
            // while TextKt.c's own color argument is left at 0L. Alignment is passed separately as
            // new TextAlign(TextAlign.e).
            TextKt.c(resolveString, textModifier, 0L, 0L, null, null, 0L, null, new TextAlign(TextAlign.e), 0L, 0, false, 0, 0, TextStyle.a(mediumTitle, AppTheme.resolveColorScheme($composer).secondaryTextColor(), 0L, null, null, 0L, 0, 0L, null, null, 16777214), $composer, 0, 0, 130044);
            $composer.s(true);
        } else {
            $composer.b0();
        }
        RecomposeScopeImpl scope = $composer.w();
        if (scope != null) {
            // ComposeLambda captures the modifier and resource as received, plus $changed, and it
            // is stored only when w returns a scope.
            scope.d = new ComposeLambda(modifier, resource, $changed, 17);
        }
    }
}
