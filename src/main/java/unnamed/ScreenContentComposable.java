/*
 * Recompose lambda that calls one of two screen bodies again with the arguments it captured. The
 * gallery constructor sets kind 0 and leads to GalleryContent, and the GIF constructor sets kind 1
 * and leads to GifContent. The shared fields hold different types for each kind, so each branch
 * casts them back in the order its constructor stored them.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_gallery.mvvm.GalleryScreenKt;
import ru.galnelio.feature_gallery.mvvm.model.GalleryState;
import ru.galnelio.osnova.mvvm.gif.GifBottomSheetKt;
import ru.galnelio.osnova.mvvm.gif.model.GifState;

public final class ScreenContentComposable implements Function2 {

    public final int kind;
    /**
     * Holds the GalleryState for kind 0 and the Modifier for kind 1.
     */
    public final Object stateOrModifier;
    public final Object contentState;
    /**
     * Holds the content function for kind 0 and the staggered grid state for kind 1.
     */
    public final Object contentOrGrid;
    public final Function0 action;
    /**
     * Holds a Function1 in the gallery case and a Function0 in the GIF case, which is why it is
     * typed only as Function.
     */
    public final Function secondaryAction;
    public final Function1 itemCallback;
    public final Function1 secondItemCallback;
    public final Function1 thirdItemCallback;

    public ScreenContentComposable(Modifier modifier, GifState state, LazyStaggeredGridState gridState, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, int changed) {
        this.kind = 1;
        this.stateOrModifier = modifier;
        this.contentState = state;
        this.contentOrGrid = gridState;
        this.action = function0;
        this.secondaryAction = function02;
        this.itemCallback = function1;
        this.secondItemCallback = function12;
        this.thirdItemCallback = function13;
    }

    public ScreenContentComposable(GalleryState model, PagerState pagerState, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function0, int changed) {
        this.kind = 0;
        this.stateOrModifier = model;
        this.contentState = pagerState;
        this.contentOrGrid = function2;
        this.itemCallback = function1;
        this.secondItemCallback = function12;
        this.thirdItemCallback = function13;
        // In the gallery layout, function14 is stored in secondaryAction and passed as the seventh
        // argument, after the three item callbacks.
        this.secondaryAction = function14;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is only unboxed; the flags passed on come from
                // updateChangedFlags(1), not from the caller's value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                GalleryScreenKt.GalleryContent((GalleryState) this.stateOrModifier, (PagerState) this.contentState, (Function2) this.contentOrGrid, this.itemCallback, this.secondItemCallback, this.thirdItemCallback, (Function1) this.secondaryAction, this.action, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                GifBottomSheetKt.GifContent((Modifier) this.stateOrModifier, (GifState) this.contentState, (LazyStaggeredGridState) this.contentOrGrid, this.action, (Function0) this.secondaryAction, this.itemCallback, this.secondItemCallback, this.thirdItemCallback, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
