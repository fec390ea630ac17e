/*
 * Lays out the content of a MetricOverviewState through FlowLayoutKt.a inside a box, and passes
 * MetricOverviewLambda half of a height kept in a remembered int state. The state starts at 0 and
 * is written by an IntStateUpdater attached through OnRemeasuredModifierKt.a. The value therefore
 * becomes nonzero only after a layout pass, and because it is read during composition, a change
 * leads to a new pass with the updated half height.
 */
package ru.galnelio.feature_statistics.mvvm.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.IntStateUpdater;
import unnamed.MetricOverviewLambda;
import unnamed.ComposeActionLambda;

public abstract class MetricOverviewContentKt {

    /**
     * Only state is checked. The skip needs state's false result (16) plus modifier's 2 from
     * $changed, giving 0x12 = 18 under the 0x13 mask.
     */
    public static final void MetricOverview(Modifier modifier, MetricOverviewState state, Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(353351552);
        int $dirty = (gapComposer.g(state) ? 32 : 16) | $changed;
        if (gapComposer.Y($dirty & 1, ($dirty & 0x13) != 18)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Modifier modifier2 = SizeKt.e(modifier, 1.0f);
            Alignment.a.getClass();
            MeasurePolicy boxMeasurePolicy = BoxKt.d(Alignment.Companion.b, false);
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier materializedModifier = ComposedModifierKt.c(gapComposer, modifier2);
            ComposeUiNode.T.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeConstructor);
            }
            else {
                gapComposer.w0();
            }

            Updater.c(gapComposer, boxMeasurePolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, materializedModifier, ComposeUiNode.Companion.d);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            Object remembered = gapComposer.T();
            Composer.a.getClass();
            Object empty = Composer.Companion.b;
            // Created only when the read-back value equals Composer.Companion.b; after that the
            // same MutableIntState object is read back, so the stored height is kept across
            // passes.
            if (remembered == empty) {
                remembered = SnapshotIntStateKt.a(0);
                gapComposer.t0(remembered);
            }

            // tallest measured item, updated by onSizeChanged
            MutableIntState maxItemHeight = (MutableIntState) remembered;
            // Integer division happens before conversion: a stored 75 gives 37, and the initial 0
            // gives 0.
            float halfItemHeight = ((Density) gapComposer.k(CompositionLocalsKt.h))
                    .j0(((SnapshotMutableIntStateImpl) maxItemHeight).i() / 2);
            Modifier flowRowModifier = SizeKt.e(Modifier.Q, 1.0f);
            Object onSizeChanged = gapComposer.T();
            // The updater captures the same MutableIntState object, so building it once is enough;
            // it has no other inputs that could change.
            if (onSizeChanged == empty) {
                onSizeChanged = new IntStateUpdater(maxItemHeight, 1);
                gapComposer.t0(onSizeChanged);
            }

            // A new MetricOverviewLambda is built each pass with the current halfItemHeight, so
            // once the state changes the content receives the new half height.
            FlowLayoutKt.a(OnRemeasuredModifierKt.a(flowRowModifier, (Function1) onSizeChanged), null, null, null, 0, 0,
                    ComposableLambdaKt.b(416150005, new MetricOverviewLambda(state, halfItemHeight), gapComposer),
                    gapComposer, 1572870, 62);
            gapComposer.s(true);
        }
        else {
            gapComposer.b0();
        }

        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            // ComposeActionLambda keeps modifier, state and the caller's $changed.
            scope.d = new ComposeActionLambda(modifier, state, $changed, 0);
        }
    }
}
