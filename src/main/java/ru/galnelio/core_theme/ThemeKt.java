package ru.galnelio.core_theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ThemeKt {
    /**
     * When bit 0 of i2 is set, colorScheme was omitted and is taken from
     * AppTheme.resolveColorScheme.
     */
    public static final void ComposeTheme(ComposeColorScheme colorScheme, ComposableLambda composableLambdaImpl, Composer composer, int i, int i2) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(1281898620);
        int i3 = (((i2 & 1) != 0 || !gapComposer.changed(colorScheme)) ? 2 : 4) | i;
        if (gapComposer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            gapComposer.startDefaults();
            if ((i & 1) == 0 || gapComposer.getDefaultsInvalid()) {
                if ((i2 & 1) != 0) {
                    colorScheme = AppTheme.resolveColorScheme(gapComposer);
                }
            } else {
                gapComposer.skipToGroupEnd();
            }
            gapComposer.endDefaults();
            ColorScheme materialColorScheme = colorScheme.getColorScheme();
            MaterialTheme.INSTANCE.getClass();
            Shapes shapes = MaterialTheme.INSTANCE.getShapes(gapComposer, 0);
            Dp.Companion companion = Dp.Companion;
            // Only the first Shapes slot is replaced, using RoundedCornerShapeKt.RoundedCornerShape(10); the other
            // four come from the current MaterialTheme shapes.
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape(10);
            MaterialThemeKt.MaterialTheme(materialColorScheme, new Shapes(roundedCornerShape, shapes.getSmall(), shapes.getMedium(), shapes.getLarge(), shapes.getExtraLarge()), TypeKt.typography, (Function2) composableLambdaImpl, gapComposer, 3456, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        ComposeColorScheme finalColorScheme = colorScheme;
        ScopeUpdateScope scope = gapComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets i with bit 0 forced and the original i2, so with bit 0 of i2 set the scheme is
            // resolved again on each restart.
            scope.updateScope((c, n) -> { ComposeTheme(finalColorScheme, composableLambdaImpl, c, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2); return Unit.INSTANCE; });
        }
    }
}
