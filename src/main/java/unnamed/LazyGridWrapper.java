/*
 * Replays one of two lazy grid composable calls as a Function2 of Composer and changed flags. The
 * first constructor stores GridCells and sets mode 0, which invoke routes to LazyGridDslKt.a. The
 * second stores a LazyGridSlotsProvider and sets mode 1, which is routed to LazyGridKt.a. Both
 * paths share the other captured fields, and the slots field holds whichever grid description the
 * chosen constructor received. The int passed to invoke is ignored in both paths.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridKt;
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridWrapper implements Function2 {
    /**
     * Set only by the constructors, so it always matches the type stored in slots; invoke relies
     * on that for its cast.
     */
    public final int mode;
    // GridCells in mode 0, LazyGridSlotsProvider otherwise
    public final Object slots;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * Changed flags of the captured call; both paths OR in 1 before updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flag word; mode 0 forwards it as stored, while mode 1 passes it through
     * updateChangedFlags first.
     */
    public final int changedMask;

    public LazyGridWrapper(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int changedMask) {
        // Mode 0 pairs with GridCells in slots.
        this.mode = 0;
        this.slots = gridCells;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public LazyGridWrapper(Modifier modifier, LazyGridState lazyGridState, LazyGridSlotsProvider lazyGridSlotsProvider, PaddingValues paddingValues, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Function1 content, int changed, int changedMask) {
        // Mode 1 pairs with a LazyGridSlotsProvider in slots.
        this.mode = 1;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.slots = lazyGridSlotsProvider;
        this.contentPadding = paddingValues;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                // Mode 0 is set only by the GridCells constructor, so this cast matches what was
                // stored.
                GridCells gridCells = (GridCells) this.slots;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // For example, a stored changed of 6 becomes 7 before updateChangedFlags, setting
                // the low bit that marks the call as forced.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // changedMask goes through raw here, unlike in the other branch.
                LazyGridDslKt.a(gridCells, modifier, this.state, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, updatedChanged, this.changedMask);
                return Unit.INSTANCE;
            default:
                LazyGridSlotsProvider lazyGridSlotsProvider = (LazyGridSlotsProvider) this.slots;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask);
                // Argument order differs from the mode 0 call: the state and slot provider come
                // second and third, and flingBehavior comes before the arrangements.
                LazyGridKt.a(modifier, this.state, lazyGridSlotsProvider, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, verticalArrangement, horizontalArrangement, content, composer2, updatedChanged2, updatedChangedMask);
                return Unit.INSTANCE;
        }
    }
}
