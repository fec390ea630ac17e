/*
 * Runs two pieces of content through an endless vertical slide. The outer box uses
 * IntrinsicSize.Max and reports its measured size into a remembered state. That height is the
 * start value, and its negative the target, of two offset animations on one infinite transition.
 * Each animation uses a tween of the full cycle length with DoublePauseResumeEasing and its own
 * start offset. Each offset state feeds a remembered graphics-layer block on an inner box holding
 * leadingContent or trailingContent. The remembered objects are the size state, its callback, the
 * easing and the two layer blocks. At the end, an InfiniteSlideContent with the same arguments is
 * attached to the returned scope.
 */
package ru.galnelio.core_common.compose.infiniteVerticalSlide;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.StartOffsetType;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.GraphicsLayerStateBlock;
import unnamed.ContextMenuStateCallback;
import unnamed.InfiniteSlideContent;
import unnamed.MiscUtils;

public abstract class InfiniteVerticalAnimationKt {
    public static final void InfiniteVerticalSlide(Modifier modifier, float pauseDuration, float resumeDuration,
            ComposableLambdaImpl leadingContent, ComposableLambdaImpl trailingContent, Composer composer, int changed,
            int defaults) {
        // The same flags value 54 is passed to both content lambdas on every pass, whatever the
        // caller's flags say.
        Integer contentChanged = 54;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(227212600);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            // Unlike the menu composable, a passed modifier is compared even when the caller's
            // flags already fill its group.
            dirty = changed | (gapComposer.g(modifier) ? 4 : 2);
        }
        // A defaulted pauseDuration or resumeDuration gets its whole group (0x30, 0x180), so it never
        // counts as changed; a passed one is compared.
        int finalDirty = dirty | ((defaults & 2) != 0 ? 0x30 : gapComposer.d(pauseDuration) ? 32 : 16)
                | ((defaults & 4) != 0 ? 0x180 : gapComposer.d(resumeDuration) ? 256 : 128);
        // Mask 0x2493 holds bit 0 and the lower bit of the modifier, pause, resume, leading and
        // trailing groups (2 + 16 + 128 + 1024 + 8192 = 9362). The last two groups come only from
        // changed, so the second argument is false only when the caller already marks both
        // contents that way and the three compared groups hold their lower bit.
        if (gapComposer.Y(finalDirty & 1, (finalDirty & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            // These defaults match DoublePauseResumeEasing's no-argument constructor.
            if ((defaults & 2) != 0) {
                pauseDuration = 3000.0F;
            }
            if ((defaults & 4) != 0) {
                resumeDuration = 300.0F;
            }
            OpaqueKey opaqueKey = ComposerKt.a;
            Object sizeValue = gapComposer.T();
            Composer.Companion.getClass();
            Object empty = Composer.Companion.b;
            // A new state holding IntSize(0L) is made only when the value read back is the empty
            // marker; later passes read back the earlier object. Width and height both start at 0,
            // so both offsets run from 0 to 0 until sizeState changes.
            if (sizeValue == empty) {
                IntSize.Companion.getClass();
                sizeValue = SnapshotStateKt.f(new IntSize(0L));
                gapComposer.t0(sizeValue);
            }
            MutableState sizeState = (MutableState) sizeValue;
            IntrinsicSize size = IntrinsicSize.Max;
            Modifier intrinsicModifier = IntrinsicKt.b(IntrinsicKt.a(currentModifier, size), size);
            Object sizeCallback = gapComposer.T();
            // The callback is made once around sizeState in the same way, so later passes hand
            // onSizeChanged the same object.
            if (sizeCallback == empty) {
                sizeCallback = new ContextMenuStateCallback(sizeState, 5);
                gapComposer.t0(sizeCallback);
            }
            Modifier measuredModifier = OnRemeasuredModifierKt.onSizeChanged(intrinsicModifier, (Function1) sizeCallback);
            Alignment.Companion.getClass();
            BiasAlignment alignment = Alignment.Companion.b;
            MeasurePolicy policy = BoxKt.d(alignment, false);
            // The key hash, the locals and the materialized modifier are read before the node
            // steps below. Each inner box repeats this sequence with its own policy, locals and
            // modifier.
            int keyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier materialized = ComposedModifierKt.c(gapComposer, measuredModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.g;
            Updater.c(gapComposer, policy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.f;
            Updater.c(gapComposer, localMap, setLocals);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.j;
            Updater.a(gapComposer, boxedKeyHash, setKeyHash);
            Function1 nodeUpdate = ComposeUiNode.Companion.k;
            Updater.b(gapComposer, nodeUpdate);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.c(gapComposer, materialized, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Both offset animations hang off this one transition.
            InfiniteTransition transition = InfiniteTransitionKt.b(gapComposer, 1);
            // With the defaults, cycleDuration = 3000 * 2 + 2 * 300 = 6600 ms, and resumeTotal is 600.
            float multiplier = 2;
            float resumeTotal = multiplier * resumeDuration;
            // The cast truncates, so a fractional sum such as 6600.7 gives 6600.
            int cycleDuration = (int) (pauseDuration * multiplier + resumeTotal);
            // The non-short-circuit | makes both gapComposer.d calls run on every pass, even when
            // the first returns true.
            boolean durationsChanged = gapComposer.d(pauseDuration) | gapComposer.d(resumeDuration);
            Object easingValue = gapComposer.T();
            if (durationsChanged || easingValue == empty) {
                // Remembered per pair of durations, with 2700 and 300 for the defaults. Only their
                // ratios matter, giving moves of 0.05 * 6600 = 330 ms and pauses of 0.45 * 6600 =
                // 2970 ms per cycle.
                easingValue = new DoublePauseResumeEasing(pauseDuration - resumeDuration, resumeDuration);
                gapComposer.t0(easingValue);
            }
            DoublePauseResumeEasing easing = (DoublePauseResumeEasing) easingValue;
            // Both boxes slide from the measured height to its negative; their start offsets stagger them
            float height = (int) (((IntSize) sizeState.getValue()).a & 0xffffffffL);
            float trailingStart = (int) (((IntSize) sizeState.getValue()).a & 0xffffffffL);
            // With a measured height of 120 this gives a target of -120, so each box travels 240
            // per cycle.
            float target = height * -1;
            TweenSpec trailingSpec = AnimationSpecKt.c(cycleDuration, 0, easing, 2);
            RepeatMode mode = RepeatMode.Restart;
            StartOffsetType.Companion.getClass();
            int delayType = StartOffsetType.b;
            // With the defaults, the trailing offset is (600 + 3000) = 3600 and the leading offset is
            // 300, both times delayType. The 3300 gap is half the 6600 cycle, so as one box leaves
            // toward -height the other enters from height.
            InfiniteTransition.TransitionAnimationState trailingOffset = InfiniteTransitionKt.a(transition,
                    trailingStart, target,
                    new InfiniteRepeatableSpec<>(trailingSpec, mode, (int) (resumeTotal + pauseDuration) * delayType),
                    "InfiniteAlternatingAnimation", gapComposer, 28680, 0);
            float leadingStart = (int) (((IntSize) sizeState.getValue()).a & 0xffffffffL);
            TweenSpec leadingSpec = AnimationSpecKt.c(cycleDuration, 0, easing, 2);
            // The leading offset casts only resumeDuration before multiplying, while the trailing
            // one casts the whole sum, so fractional durations are truncated in both.
            InfiniteTransition.TransitionAnimationState leadingOffset = InfiniteTransitionKt.a(transition,
                    leadingStart, target, new InfiniteRepeatableSpec<>(leadingSpec, mode, (int) resumeDuration * delayType),
                    "InfiniteAlternatingAnimation", gapComposer, 28680, 0);
            Modifier.Companion companion = Modifier.Companion;
            Modifier leadingFill = SizeKt.c(companion, 1.0F);
            // The layer block is rebuilt when gapComposer.g(leadingOffset) is true or the value
            // read back is the empty marker; otherwise the earlier block is reused.
            boolean leadingChanged = gapComposer.g(leadingOffset);
            Object leadingLayer = gapComposer.T();
            if (leadingChanged || leadingLayer == empty) {
                leadingLayer = new GraphicsLayerStateBlock(leadingOffset, 3);
                gapComposer.t0(leadingLayer);
            }
            Modifier leadingModifier = GraphicsLayerModifierKt.graphicsLayer(leadingFill, (Function1) leadingLayer);
            MeasurePolicy leadingPolicy = BoxKt.d(alignment, false);
            int leadingKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap leadingLocals = gapComposer.m();
            Modifier leadingMaterialized = ComposedModifierKt.c(gapComposer, leadingModifier);
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Updater.c(gapComposer, leadingPolicy, setMeasurePolicy);
            Updater.c(gapComposer, leadingLocals, setLocals);
            MiscUtils.setCompositeKeyHash(leadingKeyHash, gapComposer, setKeyHash, gapComposer, nodeUpdate);
            Updater.c(gapComposer, leadingMaterialized, setModifier);
            // Leading content runs between this box's m0 and its s(true), with BoxScopeInstance as
            // its scope.
            leadingContent.d(boxScope, gapComposer, contentChanged);
            gapComposer.s(true);
            Modifier trailingFill = SizeKt.c(companion, 1.0F);
            // The same rebuild rule as the leading block, applied to trailingOffset.
            boolean trailingChanged = gapComposer.g(trailingOffset);
            Object trailingLayer = gapComposer.T();
            if (trailingChanged || trailingLayer == empty) {
                trailingLayer = new GraphicsLayerStateBlock(trailingOffset, 4);
                gapComposer.t0(trailingLayer);
            }
            Modifier trailingModifier = GraphicsLayerModifierKt.graphicsLayer(trailingFill, (Function1) trailingLayer);
            MeasurePolicy trailingPolicy = BoxKt.d(alignment, false);
            int trailingKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap trailingLocals = gapComposer.m();
            Modifier trailingMaterialized = ComposedModifierKt.c(gapComposer, trailingModifier);
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Updater.c(gapComposer, trailingPolicy, setMeasurePolicy);
            Updater.c(gapComposer, trailingLocals, setLocals);
            MiscUtils.setCompositeKeyHash(trailingKeyHash, gapComposer, setKeyHash, gapComposer, nodeUpdate);
            Updater.c(gapComposer, trailingMaterialized, setModifier);
            // Trailing content runs the same way, after the leading box's s(true).
            trailingContent.d(boxScope, gapComposer, contentChanged);
            gapComposer.s(true);
            // Three s(true) calls match the three m0 calls: one for each inner box, and this last
            // one for the outer box.
            gapComposer.s(true);
        } else {
            gapComposer.b0();
        }
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            // It captures the modifier and durations after defaults were filled in, alongside the
            // caller's original changed and defaults, so defaulted values are filled in again on
            // the next call.
            scope.d = new InfiniteSlideContent(currentModifier, pauseDuration, resumeDuration, leadingContent,
                    trailingContent, changed, defaults);
        }
    }
}
