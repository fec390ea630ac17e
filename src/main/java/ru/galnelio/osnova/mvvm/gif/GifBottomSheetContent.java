/*
 * Builds the body of the GIF bottom sheet. Each call reads the current GifState from the held
 * State and builds or reuses five callbacks that forward to GifViewModel methods. It passes those
 * callbacks and the grid scroll state to GifBottomSheetKt.GifContent. The callbacks are stored
 * with t0 and read back with T, so later calls can reuse them.
 */
package ru.galnelio.osnova.mvvm.gif;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.osnova.mvvm.gif.model.GifState;

public final class GifBottomSheetContent implements Function2 {
    public final LazyStaggeredGridState listState;
    public final GifViewModel viewModel;
    /**
     * Read again on every invoke, so each call sees its latest value; that value must be a
     * GifState or the cast below throws.
     */
    public final State state;

    public GifBottomSheetContent(LazyStaggeredGridState listState, GifViewModel viewModel, State state) {
        this.listState = listState;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * obj must be a GapComposer and obj2 an Integer, or the casts throw; both branches return
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        GapComposer gapComposer = (GapComposer) ((Composer) obj);
        // Y gets bit 0 of intValue and whether its low two bits differ from 2; for intValue 2 that
        // is (0, false), for 3 it is (1, true). When Y returns false, only b0 runs.
        if (gapComposer.Y(intValue & 1, (intValue & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            GifState gifState = (GifState) this.state.getValue();
            GifViewModel gifViewModel = this.viewModel;
            boolean i = gapComposer.i(gifViewModel);
            Object nextSlot = gapComposer.T();
            Object obj3 = Composer.Companion.b;
            // A new callback is built and stored with t0 only when i(gifViewModel) is true or the
            // read slot equals Composer.Companion.b; otherwise the stored object is reused. The
            // same check repeats for each of the four callbacks below.
            if (i || nextSlot == obj3) {
                GifBottomSheetKt$GifBottomSheet$5$1$1$1 function0 = new GifBottomSheetKt$GifBottomSheet$5$1$1$1(0, gifViewModel, GifViewModel.class, "onContentRequested", "onContentRequested()V", 0);
                gapComposer.t0(function0);
                nextSlot = function0;
            }
            // The stored object is cast back to a no-argument Function0, so a slot holding any
            // other type would throw here.
            Function0 kFunction = (Function0) (KFunction) nextSlot;
            boolean i1 = gapComposer.i(gifViewModel);
            Object nextSlot2 = gapComposer.T();
            if (i1 || nextSlot2 == obj3) {
                GifBottomSheetKt$GifBottomSheet$5$1$2$1 function02 = new GifBottomSheetKt$GifBottomSheet$5$1$2$1(0, gifViewModel, GifViewModel.class, "onBannerButtonClicked", "onBannerButtonClicked()V", 0);
                gapComposer.t0(function02);
                nextSlot2 = function02;
            }
            Function0 kFunction2 = (Function0) (KFunction) nextSlot2;
            boolean i2 = gapComposer.i(gifViewModel);
            Object nextSlot3 = gapComposer.T();
            if (i2 || nextSlot3 == obj3) {
                // Arity 1 and the one-String signature make this a Function1, unlike the two
                // no-argument callbacks above.
                GifBottomSheetKt$GifBottomSheet$5$1$3$1 function13 = new GifBottomSheetKt$GifBottomSheet$5$1$3$1(1, gifViewModel, GifViewModel.class, "onSearchTextChanged", "onSearchTextChanged(Ljava/lang/String;)V", 0);
                gapComposer.t0(function13);
                nextSlot3 = function13;
            }
            Function1 kFunction3 = (Function1) (KFunction) nextSlot3;
            boolean i3 = gapComposer.i(gifViewModel);
            Object nextSlot4 = gapComposer.T();
            if (i3 || nextSlot4 == obj3) {
                GifBottomSheetKt$GifBottomSheet$5$1$4$1 function14 = new GifBottomSheetKt$GifBottomSheet$5$1$4$1(1, gifViewModel, GifViewModel.class, "onGifClick", "onGifClick(Ljava/lang/String;)V", 0);
                gapComposer.t0(function14);
                nextSlot4 = function14;
            }
            Function1 kFunction4 = (Function1) (KFunction) nextSlot4;
            boolean i4 = gapComposer.i(gifViewModel);
            Object nextSlot5 = gapComposer.T();
            if (i4 || nextSlot5 == obj3) {
                GifBottomSheetKt$GifBottomSheet$5$1$5$1 function15 = new GifBottomSheetKt$GifBottomSheet$5$1$5$1(1, gifViewModel, GifViewModel.class, "onGifLongClick", "onGifLongClick(Ljava/lang/String;)V", 0);
                gapComposer.t0(function15);
                nextSlot5 = function15;
            }
            // The callbacks go in this order: content request, banner button, search text, click,
            // long click. The first argument is null and the last is 0.
            GifBottomSheetKt.GifContent(null, gifState, this.listState, kFunction, kFunction2, kFunction3, kFunction4, (Function1) (KFunction) nextSlot5, gapComposer, 0);
        } else {
            gapComposer.b0();
        }
        return Unit.INSTANCE;
    }
}
