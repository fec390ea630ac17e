/*
 * Emits a skippable placeholder layout for an achievement preview. It builds a column whose
 * measure policy comes from ColumnKt and configures it through Updater with that policy, the
 * composition locals, a key hash and the caller's modifier. The column is then filled with a first
 * box, an 18 spacer and a second box of height 10. Both boxes take their color from the same theme
 * source and share the RoundedCornerShapeKt shape. Whether or not the body runs, a
 * BlockPlaceholderContent built from the original arguments is attached to the RecomposeScopeImpl
 * returned by w(), when that is non-null.
 */
package ru.galnelio.feature_achievements.component;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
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
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;

import unnamed.BlockPlaceholderContent;

/**
 * Stateless holder for the one static composable function; no instance state is kept.
 */
public abstract class AchievementPreviewLoaderKt {

    /**
     * Only the outer column receives the caller's modifier; the children start their own chains
     * from Modifier.Q instead.
     */
    public static final void AchievementPreview(Modifier modifier, Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.k0(-151738196);
        // Bit 4 is set when g(modifier) is true and bit 2 otherwise, then merged with the caller's
        // $changed. For example, g false with $changed 0 gives 2, and g true with $changed 0 gives
        // 4.
        int $dirty = ($composer2.g(modifier) ? 4 : 2) | $changed;
        // Continuing the example, $dirty 2 makes ($dirty & 3) == 2, so false is passed, while
        // $dirty 4 gives 0 != 2 and passes true; the layout below runs only when Y returns true.
        if ($composer2.Y($dirty & 1, ($dirty & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Arrangement.a.getClass();
            Arrangement.Vertical verticalArrangement = Arrangement.d;
            Alignment.a.getClass();
            // The arrangement and alignment chosen here feed the measure policy later handed to
            // Updater, so changing the column's layout means changing these two arguments.
            ColumnMeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.n, $composer2, 0);
            // Long.hashCode folds the 64-bit U value into an int by XOR of its high and low
            // halves, the form Updater.a accepts.
            int compositeKeyHash = Long.hashCode($composer2.U);
            PersistentCompositionLocalMap localMap = $composer2.m();
            // The caller's modifier is resolved against the composer before the node branch, and
            // this resolved value is what Updater receives below.
            Modifier materializedModifier = ComposedModifierKt.c($composer2, modifier);
            ComposeUiNode.T.getClass();
            Function0 factory = ComposeUiNode.Companion.b;
            $composer2.m0();
            // T selects between passing the node factory to l and calling w0; the factory is used
            // only in the first branch.
            if ($composer2.T) {
                $composer2.l(factory);
            } else {
                $composer2.w0();
            }
            // These five Updater calls run after the node branch in either case. They pass, in
            // turn, the measure policy, the locals map, the key hash, no value, and the resolved
            // modifier, each paired with a ComposeUiNode.Companion member.
            Updater.c($composer2, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c($composer2, localMap, ComposeUiNode.Companion.f);
            Updater.a($composer2, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b($composer2, ComposeUiNode.Companion.k);
            Updater.c($composer2, materializedModifier, ComposeUiNode.Companion.d);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            Modifier.Companion companion = Modifier.Q;
            Dp.Companion dpCompanion = Dp.b;
            // Square placeholder for the achievement image
            Modifier imageModifier = AspectRatioKt.a(SizeKt.e(PaddingKt.g(companion, 14), 1.0F), 1.0F, false);
            AppTheme.a.getClass();
            // The color is read from the theme on each composition; the second box reads it again
            // rather than reusing this local, so both follow the same source.
            long placeholderColor = AppTheme.a($composer2).M();
            // One shape value is shared by both boxes, so changing it here changes both.
            RoundedCornerShape shape = RoundedCornerShapeKt.a;
            BoxKt.a(BackgroundKt.b(imageModifier, placeholderColor, shape), $composer2, 0);
            // The 18 passed to SizeKt separates the first box from the second within the column.
            SpacerKt.a($composer2, SizeKt.f(companion, 18));
            // Placeholder for the title line
            BoxKt.a(BackgroundKt.b(SizeKt.e(SizeKt.f(companion, 10), 1.0F), AppTheme.a($composer2).M(), shape), $composer2,
                    0);
            // Called with true only after both boxes and the spacer have been emitted.
            $composer2.s(true);
        } else {
            // When Y returns false, none of the layout above runs and b0 is called instead.
            $composer2.b0();
        }
        // w() is called in both branches; when it returns null, nothing is attached.
        RecomposeScopeImpl endRestartGroup = $composer2.w();
        if (endRestartGroup != null) {
            // BlockPlaceholderContent receives the original $changed rather than $dirty, so the
            // bit added from g is not carried into it, along with the same modifier and a 0.
            endRestartGroup.d = new BlockPlaceholderContent(modifier, $changed, 0);
        }
    }
}
