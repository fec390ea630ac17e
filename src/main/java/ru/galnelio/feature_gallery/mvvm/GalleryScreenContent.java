/*
 * Composable body of the gallery screen: invoked with a Composer and a change mask, it lays out
 * the media pager and two animated overlays in a box scope. A remembered Boolean, initially true,
 * is shared by the click handler, the drag handler and the visibility of both overlays. When
 * isSwiping reads false and the drag offset is nonzero, the pass either hands the offset to
 * onSwipe or calls j with 0 on the offset and 1 on alpha. The pager carries the whole modifier
 * chain: a click handler, two pointer-input handlers, and a graphics layer driven by offset.
 */
package ru.galnelio.feature_gallery.mvvm;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.modifier.ClickableNoRippleKt;
import ru.galnelio.feature_gallery.mvvm.model.GalleryState;

import unnamed.GraphicsLayerStateBlock;
import unnamed.ComposableSlotLambda2;
import unnamed.StateUpdateAction;

/**
 * Takes a Composer and a boxed Integer change mask; every callback and state comes in through the
 * constructor, so each pass reads the same objects.
 */
public final class GalleryScreenContent implements Function2 {

    public final GalleryState galleryState;
    public final PagerState pagerState;
    public final Function1 onSwipe;
    public final Function1 onPageAction;
    public final Function1 onAnimated;
    public final Function1 onClose;
    public final Function0 onBack;
    public final Function2 content;

    public final MutableState isSwiping;
    public final MutableFloatState dragOffset;
    public final MutableFloatState alpha;
    /**
     * Read only by the graphics-layer block built in invoke, which is rebuilt whenever g(offset)
     * returns true.
     */
    public final State offset;

    /**
     * Divisor in the swipe threshold and captured by the drag handler; when it is 0, any nonzero
     * offset divides to Infinity and so always counts as past the threshold.
     */
    public final float pageWidthPx;

    /**
     * Parameter order differs from field order: callers pass pageWidthPx first and onBack last,
     * with onSwipe and offset before galleryState.
     */
    public GalleryScreenContent(
            float pageWidthPx,
            Function1 onSwipe,
            State offset,
            GalleryState galleryState,
            PagerState pagerState,
            Function2 content,
            Function1 onPageAction,
            MutableState isSwiping,
            MutableFloatState dragOffset,
            MutableFloatState alpha,
            Function1 onAnimated,
            Function1 onClose,
            Function0 onBack
    ) {
        this.pageWidthPx = pageWidthPx;
        this.onSwipe = onSwipe;
        this.offset = offset;
        this.galleryState = galleryState;
        this.pagerState = pagerState;
        this.content = content;
        this.onPageAction = onPageAction;
        this.isSwiping = isSwiping;
        this.dragOffset = dragOffset;
        this.alpha = alpha;
        this.onAnimated = onAnimated;
        this.onClose = onClose;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Only the low two bits are tested: a mask of 2 gives shouldCompose false, while 0, 1 or 3
        // give true; forceFlag is the lowest bit, so a mask of 3 gives 1.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        // When Y returns false the whole body is bypassed, and the else branch calls only b0.
        if (gapComposer.Y(forceFlag, shouldCompose)) {
            OpaqueKey invocationKey = ComposerKt.a;
            Modifier.Companion modifierA = Modifier.Companion;

            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.b, false);

            // The key is folded from the long field U by Long.hashCode, which XORs its high and
            // low 32 bits.
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap compositionLocalMap = gapComposer.m();
            Modifier materializedModifier = ComposedModifierKt.c(gapComposer, modifierA);

            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(factory);
            } else {
                gapComposer.w0();
            }

            Updater.c(gapComposer, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, compositionLocalMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, materializedModifier, ComposeUiNode.Companion.d);

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each remembered object below follows one pattern: the value from T() is used unless
            // it equals the sentinel slotB, in which case a new object is built and passed to t0.
            Object slot = gapComposer.T();
            Composer.Companion.getClass();

            Object slotB = Composer.Companion.b;
            if (slot == slotB) {
                // The shared Boolean starts as TRUE, so on the first pass the first overlay is
                // visible and the second depends only on showBottomBar.
                slot = SnapshotStateKt.f(Boolean.TRUE);
                gapComposer.t0(slot);
            }

            MutableState state = (MutableState) slot;

            MutableState isSwipingState = isSwiping;
            boolean swiping = (Boolean) isSwipingState.getValue();

            // Once the drag is over: past a quarter of the page width the swipe is handed on, otherwise it snaps back
            if (!swiping) {
                SnapshotMutableFloatStateImpl dragOffsetImpl = (SnapshotMutableFloatStateImpl) dragOffset;
                if (dragOffsetImpl.i() != 0.0F) {
                    // Example: with pageWidthPx 1080, an offset of -300 gives about 0.28, so
                    // onSwipe receives -300; an offset of 200 gives about 0.19, so the else branch
                    // runs instead. The check runs on every pass while isSwiping reads false.
                    if (Math.abs(dragOffsetImpl.i()) / pageWidthPx > 0.25) {
                        onSwipe.invoke(dragOffsetImpl.i());
                    } else {
                        dragOffsetImpl.j(0.0F);
                        ((SnapshotMutableFloatStateImpl) alpha).j(1.0F);
                    }
                }
            }

            Modifier modifierE = SizeKt.c(modifierA, 1.0F);
            Object slot2 = gapComposer.T();

            if (slot2 == slotB) {
                slot2 = new StateUpdateAction(state, 17);
                gapComposer.t0(slot2);
            }
            Function0 handler = (Function0) slot2;

            // The click handler is the StateUpdateAction built once around the shared Boolean that
            // both overlays read.
            Modifier modifierD2 = ClickableNoRippleKt.noRippleClickable(modifierE, false, handler, 7);

            Object swipeHandler = gapComposer.T();
            if (swipeHandler == slotB) {
                // Built from isSwipingState alone and with no change check, so once stored it is
                // reused even when other inputs differ.
                swipeHandler = new GalleryScreenKt$GalleryContent$2$1$2$1(isSwipingState);
                gapComposer.t0(swipeHandler);
            }
            Modifier modifierUpdated = SuspendingPointerInputFilterKt.pointerInput(modifierD2, Unit.INSTANCE, (PointerInputEventHandler) swipeHandler);

            boolean result3 = gapComposer.d(pageWidthPx);
            Object slot3 = gapComposer.T();
            // Unlike the swipe handler, this one is also rebuilt when d(pageWidthPx) returns true,
            // so it holds the page width of the pass that built it, along with the shared Boolean,
            // alpha and dragOffset.
            if (result3 || slot3 == slotB) {
                slot3 = new GalleryScreenKt$GalleryContent$2$1$3$1(pageWidthPx, state, alpha, dragOffset);
                gapComposer.t0(slot3);
            }
            Modifier modifierD3 = SuspendingPointerInputFilterKt.pointerInput(modifierUpdated, Unit.INSTANCE, (PointerInputEventHandler) slot3);

            boolean result2 = gapComposer.g(offset);
            Object slot4 = gapComposer.T();
            if (result2 || slot4 == slotB) {
                slot4 = new GraphicsLayerStateBlock(offset, 2);
                gapComposer.t0(slot4);
            }
            // The chain runs click, swipe pointer input, drag pointer input, then the graphics
            // layer fed by offset, and all of it is applied to the pager alone.
            Modifier modifierG = GraphicsLayerModifierKt.graphicsLayer(modifierD3, (Function1) slot4);

            GalleryState galleryState = this.galleryState;
            PagerState state3 = pagerState;
            // The pager receives galleryState, pagerState, the page content lambda and
            // onPageAction; the same pagerState is handed to the first overlay.
            GalleryScreenKt.MediaPager(modifierG, galleryState, state3, content, onPageAction, gapComposer, 0);

            // The first overlay's visibility follows only the shared Boolean; its content lambda
            // receives onSwipe, the pager state and onAnimated.
            boolean controlsVisible = (Boolean) state.getValue();
            ExitTransition exitTransition = EnterExitTransitionKt.d(null, 3);
            AnimatedVisibilityKt.e(controlsVisible,
                    null,
                    EnterExitTransitionKt.c(null, 3),
                    exitTransition,
                    null,
                    ComposableLambdaKt.b(-1051147179, new ComposableSlotLambda2(onSwipe, state3, onAnimated, 2), gapComposer),
                    gapComposer,
                    200064,
                    18
            );

            Modifier bottomModifier = boxScope.align(modifierA, Alignment.Companion.h);
            // The second overlay also needs galleryState.showBottomBar, so while that flag is
            // false it stays hidden whatever the shared Boolean holds; its content receives
            // galleryState, onClose and onBack.
            AnimatedVisibilityKt.e((Boolean) state.getValue() && galleryState.showBottomBar,
                    bottomModifier,
                    EnterExitTransitionKt.c(null, 3),
                    EnterExitTransitionKt.d(null, 3),
                    null,
                    ComposableLambdaKt.b(1191605004, new ComposableSlotLambda2(galleryState, onClose, onBack, 3), gapComposer),
                    gapComposer,
                    200064,
                    16
            );

            gapComposer.s(true);

        } else {
            gapComposer.b0();
        }
        return Unit.INSTANCE;
    }
}
