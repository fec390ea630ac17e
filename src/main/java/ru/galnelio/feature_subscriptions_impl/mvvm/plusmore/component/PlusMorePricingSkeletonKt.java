/*
 * Composable that renders PlusContentContainer with the shared lambda from
 * ComposableSingletons$PlusMorePricingSkeletonKt, passing in the caller's modifier after SizeKt.e
 * with 1.0f.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainerKt;

import unnamed.BlockPlaceholderContent;

public abstract class PlusMorePricingSkeletonKt {
    public static final void PlusMorePricingSkeleton(Modifier modifier, Composer composer, final int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(2009605418);
        // The body runs only when Y returns true. Y receives bit 0 of changed and whether bits 0–1
        // differ from 2. For example, changed = 0 gives (0, true) and changed = 2 gives (0,
        // false); when Y returns false, b0 runs instead.
        if (gapComposer.Y(changed & 1, (changed & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            PlusContentContainerKt.PlusContentContainer(SizeKt.e(modifier, 1.0f), ComposableSingletons$PlusMorePricingSkeletonKt.lambda1, gapComposer, 48);
        } else {
            gapComposer.b0();
        }
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            // Attaches a BlockPlaceholderContent holding the same modifier and changed to the
            // scope returned by w, but only when that scope is non-null.
            scope.d = new BlockPlaceholderContent(modifier, changed, 4);
        }
    }
}
