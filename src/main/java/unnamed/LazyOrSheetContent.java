/*
 * One Function2 class that recomposes three different composables, chosen by kind. Kind 0 calls
 * LazyDslKt.a with a vertical arrangement and a horizontal alignment. Kind 1 calls LazyDslKt.c
 * with a horizontal arrangement and a vertical alignment. Any other kind calls
 * SimpleBottomSheetKt.SimpleBottomSheet. The fields are typed Object so the same slots can hold
 * either list or sheet arguments, and invoke casts them back according to kind. The stored changed
 * flags, with their lowest bit set, are passed on along with the defaults mask, and the incoming
 * integer is ignored.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetKt;

public final class LazyOrSheetContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a LazyListState for kinds 0 and 1 and a SheetState for the sheet kind.
     */
    public final Object state;
    /**
     * For the sheet kind, values, arrangement, alignment, behavior and effect hold, in that order,
     * the sheet's Function0, its first Function3, its composable lambda, its second Function3 and
     * its shape.
     */
    public final Object values;
    public final Object arrangement;
    public final Object alignment;
    public final Object behavior;
    public final boolean userScrollEnabled;
    public final Object effect;
    /**
     * Holds a Function1 for the list kinds and a Function2 for the sheet kind; it is declared as
     * kotlin.Function so it can hold both.
     */
    public final Function content;
    public final int changed;
    /**
     * Passed to the callee exactly as stored, without the lowest-bit change applied to changed.
     */
    public final int defaults;

    /**
     * This constructor needs kind 0 or 1. Any other value sends invoke to the sheet branch, whose
     * casts expect the types stored by the second constructor.
     */
    public LazyOrSheetContent(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, Object arrangement, Object alignment, FlingBehavior behavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = lazyListState;
        this.values = paddingValues;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.userScrollEnabled = userScrollEnabled;
        this.effect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always sets kind 2, which invoke handles in its default branch.
     */
    public LazyOrSheetContent(Modifier modifier, SheetState sheetState, boolean userScrollEnabled, Function0 function0, Function3 function3, ComposableLambdaImpl composableLambdaImpl, Function3 function32, RoundedCornerShape shape, Function2 content, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = sheetState;
        this.userScrollEnabled = userScrollEnabled;
        this.values = function0;
        this.arrangement = function3;
        this.alignment = composableLambdaImpl;
        this.behavior = function32;
        this.effect = shape;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object n10) {
        // Each branch casts the shared Object fields to the types its constructor stored, so a
        // kind that does not match the constructor used fails here with a ClassCastException.
        switch (this.kind) {
            case 0: {
                LazyListState state = (LazyListState) this.state;
                PaddingValues values = (PaddingValues) this.values;
                Arrangement.Vertical arrangement = (Arrangement.Vertical) this.arrangement;
                Alignment.Horizontal alignment = (Alignment.Horizontal) this.alignment;
                FlingBehavior behavior = (FlingBehavior) this.behavior;
                OverscrollEffect effect = (OverscrollEffect) this.effect;
                Function1 content = (Function1) this.content;
                Composer composer = (Composer) object;
                ((Number) n10).intValue();
                // changed | 1 sets the lowest bit before normalising; for example, stored flags 6
                // become 7.
                LazyDslKt.a(this.modifier, state, values, arrangement, alignment, behavior, this.userScrollEnabled, effect, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                LazyListState state = (LazyListState) this.state;
                PaddingValues values = (PaddingValues) this.values;
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.arrangement;
                Alignment.Vertical alignment = (Alignment.Vertical) this.alignment;
                FlingBehavior behavior = (FlingBehavior) this.behavior;
                OverscrollEffect effect = (OverscrollEffect) this.effect;
                Function1 content = (Function1) this.content;
                Composer composer = (Composer) object;
                ((Number) n10).intValue();
                // Same call shape as kind 0, but the arrangement and alignment casts swap axes to
                // match LazyDslKt.c.
                LazyDslKt.c(this.modifier, state, values, arrangement, alignment, behavior, this.userScrollEnabled, effect, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                SheetState sheetState = (SheetState) this.state;
                Function0 function0 = (Function0) this.values;
                Function3 function3 = (Function3) this.arrangement;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.alignment;
                Function3 function32 = (Function3) this.behavior;
                RoundedCornerShape shape = (RoundedCornerShape) this.effect;
                Function2 content = (Function2) this.content;
                Composer composer = (Composer) object;
                ((Number) n10).intValue();
                // Here userScrollEnabled moves to the third argument, ahead of the four
                // sheet-specific values and the shape, with content last.
                SimpleBottomSheetKt.SimpleBottomSheet(this.modifier, sheetState, this.userScrollEnabled, function0, function3, composableLambdaImpl, function32, shape, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
