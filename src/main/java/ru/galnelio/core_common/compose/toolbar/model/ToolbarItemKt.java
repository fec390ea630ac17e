/*
 * Emits loadingContent while isLoading is true and content otherwise. Each branch is opened by i0
 * with its own key and followed by s(false). A ComposableLambdaBinder holding the original changed
 * is stored on the recompose scope.
 */
package ru.galnelio.core_common.compose.toolbar.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import unnamed.ComposableLambdaBinder;

public abstract class ToolbarItemKt {
    public static final void ToolbarItem(ComposableLambdaImpl content, Function2 loadingContent, boolean isLoading, Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(-1584614456);
        int dirty = (changed & 6) == 0 ? (gapComposer.i(content) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= gapComposer.i(loadingContent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= gapComposer.h(isLoading) ? 256 : 128;
        }
        // 147 keeps bit 0 and bits 1, 4 and 7. The result is false only when bit 0 is clear and
        // each slot holds its 2, 16 or 128 bit.
        if (gapComposer.Y(dirty & 1, (dirty & 147) != 146)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            if (isLoading) {
                gapComposer.i0(1898903249);
                // (dirty >> 3) & 14 shifts loadingContent's slot into the callee's first slot.
                // With 54 from ToolbarIconItem, 54 >> 3 = 6 and 6 & 14 = 6.
                loadingContent.invoke(gapComposer, (dirty >> 3) & 14);
                gapComposer.s(false);
            } else {
                gapComposer.i0(1898903857);
                // dirty & 14 passes content's own slot unchanged, so 6 stays 6.
                content.invoke(gapComposer, Integer.valueOf(dirty & 14));
                gapComposer.s(false);
            }
        } else {
            gapComposer.b0();
        }
        RecomposeScopeImpl recomposeScope = gapComposer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposableLambdaBinder(content, loadingContent, isLoading, changed, 4);
        }
    }
}
