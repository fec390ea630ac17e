/*
 * Wraps content in a Material theme built from a brand color scheme, the shared typography, and
 * shapes whose first slot is replaced by a rounded shape. When bit 1 of i2 is set, the scheme
 * argument is replaced by the one AppTheme resolves from night mode. That final scheme is then
 * stored, with the call arguments, in a ComposeBlockLambda attached to the scope returned by
 * gapComposer.w().
 */
package ru.galnelio.core_theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.unit.Dp;

import unnamed.ComposeBlockLambda;

public abstract class ThemeKt {
    public static final void ComposeTheme(ComposeColorScheme colorScheme, ComposableLambdaImpl composableLambdaImpl, Composer composer, int i, int i2) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(1281898620);
        // A set i2 bit 1, or gapComposer.g returning false, yields 2; otherwise the result is 4,
        // and either value is ORed with i. Example: i 0 and i2 1 give i3 2, so i3 & 19 is 2, not
        // 18, and true goes to Y.
        int i3 = (((i2 & 1) != 0 || !gapComposer.g(colorScheme)) ? 2 : 4) | i;
        if (gapComposer.Y(i3 & 1, (i3 & 19) != 18)) {
            gapComposer.d0();
            if ((i & 1) == 0 || gapComposer.F()) {
                if ((i2 & 1) != 0) {
                    // Otherwise the caller's colorScheme is used as given and must be non-null,
                    // since toMaterialColorScheme is called on it below.
                    colorScheme = AppTheme.resolveColorScheme(gapComposer);
                }
            } else {
                gapComposer.b0();
            }
            gapComposer.t();
            OpaqueKey opaqueKey = ComposerKt.a;
            ColorScheme materialColorScheme = colorScheme.toMaterialColorScheme();
            MaterialTheme.a.getClass();
            Shapes shapes = MaterialTheme.b(gapComposer);
            Dp.Companion companion = Dp.b;
            // Only the first Shapes slot changes; the other four are copied from
            // MaterialTheme.b(gapComposer).
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.a(10);
            MaterialThemeKt.b(materialColorScheme, new Shapes(roundedCornerShape, shapes.b, shapes.c, shapes.d, shapes.e), TypeKt.typography, composableLambdaImpl, gapComposer, 3456);
        } else {
            gapComposer.b0();
        }
        ComposeColorScheme finalColorScheme = colorScheme;
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            scope.d = new ComposeBlockLambda(finalColorScheme, composableLambdaImpl, i, i2, 20);
        }
    }
}
