/*
 * Shows a header block as its annotated text in the theme's displaySmallMedium style. It adds
 * change bits for both arguments, runs the body only when Y allows, and stores a lambda with the
 * same arguments in the scope for later runs.
 */
package ru.galnelio.feature_post.ui.block;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import ru.galnelio.core_theme.TextStyleKt;

import unnamed.ComposeLambda;

public abstract class HeaderBlockKt {
    public static final void HeaderBlock(final Modifier modifier, final AnnotatedString annotatedString, Composer $composer, final int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.k0(-300815285);
        // Bits 4 and 2 track the modifier and 32 and 16 the text; mask 19 covers bit 1 plus both
        // pairs, and 18 means both pairs read unchanged.
        int $dirty = $changed | ($composer2.g(modifier) ? 4 : 2) | ($composer2.g(annotatedString) ? 32 : 16);
        if ($composer2.Y($dirty & 1, ($dirty & 19) != 18)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            // The mask moves the text's bits from 32/16 down to 4/2 and the modifier's from 4/2 up
            // to 32/16, because TextKt.d takes the text first and the modifier second.
            TextKt.d(annotatedString, modifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, TextStyleKt.displaySmallMedium, $composer2, (($dirty << 3) & 112) | (($dirty >> 3) & 14), 0, 262140);
        } else {
            $composer2.b0();
        }
        RecomposeScopeImpl scope = $composer2.w();
        if (scope != null) {
            scope.d = new ComposeLambda(modifier, annotatedString, $changed, 22);
        }
    }
}
