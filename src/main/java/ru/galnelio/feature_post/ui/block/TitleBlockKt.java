/*
 * Shows a post title in the theme's displayMedium style, optionally followed by an inline end
 * icon. When z is true the text is copied with a placeholder appended and paired with matching
 * inline content; when false the text is shown unchanged with an empty content map. It adds change
 * bits for all three arguments, runs the body only when Y allows, and stores a lambda with the
 * same arguments in the scope for later runs.
 */
package ru.galnelio.feature_post.ui.block;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.foundation.text.InlineTextContentKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Placeholder;
import androidx.compose.ui.text.PlaceholderVerticalAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.galnelio.core_theme.TextStyleKt;

import unnamed.TitleEndIconContent;
import unnamed.ComposeContentLambda5;

public abstract class TitleBlockKt {
    public static final void TitleBlock(final Modifier modifier, final AnnotatedString annotatedString, final boolean z, Composer $composer, final int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.k0(-1780839111);
        // z uses bits 256 and 128; mask 147 covers bit 1 plus all three pairs, and 146 means all
        // three read unchanged.
        int $dirty = $changed | ($composer2.g(modifier) ? 4 : 2) | ($composer2.g(annotatedString) ? 32 : 16) | ($composer2.h(z) ? 256 : 128);
        if ($composer2.Y($dirty & 1, ($dirty & 147) != 146)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            AnnotatedString text = annotatedString;
            // Append an inline end icon to the title when requested
            if (z) {
                AnnotatedString.Builder builder = new AnnotatedString.Builder(annotatedString);
                // The id endIcon ties the placeholder appended here to the map entry with the same
                // key below; the two strings must match.
                InlineTextContentKt.a(builder, "endIcon");
                text = builder.h();
            }
            // The placeholder reserves a fixed 28 by 24 box for the icon in TextUnitKt.b units.
            Map map = z ? MapsKt.mapOf(new Pair("endIcon", new InlineTextContent(new Placeholder(TextUnitKt.b(28), TextUnitKt.b(24), PlaceholderVerticalAlign.h), new ComposableLambdaImpl(-1899398792, new TitleEndIconContent(12), true)))) : MapsKt.emptyMap();
            Dp.Companion companion = Dp.b;
            // The modifier gets extra padding with 12 in its fourth argument, and 0 is passed as
            // the change mask, so no change bits reach TextKt.d.
            TextKt.d(text, PaddingKt.k(modifier, 0.0f, 0.0f, 0.0f, 12, 7), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, map, null, TextStyleKt.displayMedium, $composer2, 0, 0, 196604);
        } else {
            $composer2.b0();
        }
        RecomposeScopeImpl scope = $composer2.w();
        if (scope != null) {
            // The stored lambda keeps the caller's z and $changed, so a later run rebuilds the
            // same text and icon choice.
            scope.d = new ComposeContentLambda5(modifier, annotatedString, z, $changed, 2);
        }
    }
}
