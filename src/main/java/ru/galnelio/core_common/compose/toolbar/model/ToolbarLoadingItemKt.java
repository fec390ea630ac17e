/*
 * Shows a progress indicator colored by the theme's loader and loader-track colors inside a box
 * node assembled step by step. The node receives, through Updater, a measure policy from BoxKt.d,
 * the current local map, a composite key hash and a modifier from SizeKt.l with 48; the indicator
 * gets SizeKt.l with 15. A BlockPlaceholderContent holding the received i is stored on the
 * recompose scope.
 */
package ru.galnelio.core_common.compose.toolbar.model;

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
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;

import unnamed.BlockPlaceholderContent;

public abstract class ToolbarLoadingItemKt {
    public static final void ToolbarLoadingItem(Modifier modifier, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(64961814);
        // Because 6 is always set, (dirty & 3) != 2 below comes down to whether bit 0 of i is set.
        int dirty = i | 6;
        if (gapComposer.Y(dirty & 1, (dirty & 3) != 2)) {
            // The received modifier is replaced whenever the body runs, so both sizes start from
            // Modifier.Companion, and the restarter later stores Modifier.Companion.
            modifier = Modifier.Companion;
            OpaqueKey opaqueKey = ComposerKt.a;
            Dp.Companion companion = Dp.Companion;
            Modifier boxModifier = SizeKt.l(modifier, 48);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.f, false);
            // Long.hashCode folds U to an int as (int) (U ^ (U >>> 32)); for example, a U of
            // 0x100000002 gives 3.
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier materializedModifier = ComposedModifierKt.c(gapComposer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            // The five Updater calls pair the measure policy, local map, key hash and materialized
            // modifier with their ComposeUiNode.Companion members, and b takes only k.
            Updater.c(gapComposer, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, materializedModifier, ComposeUiNode.Companion.d);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier indicatorModifier = SizeKt.l(modifier, 15);
            AppTheme.INSTANCE.getClass();
            // 390 is 6 | 384, filling the first and third argument slots of the indicator call.
            ProgressIndicatorKt.a(indicatorModifier, AppTheme.resolveColorScheme((Composer) gapComposer).getLoaderColor(), 2, AppTheme.resolveColorScheme((Composer) gapComposer).getLoaderTrackColor(), 0, 0.0f, gapComposer, 390, 48);
            gapComposer.s(true);
        } else {
            gapComposer.b0();
        }
        RecomposeScopeImpl recomposeScope = gapComposer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new BlockPlaceholderContent(modifier, i, 8);
        }
    }
}
