/*
 * Placement callback for lazy layouts: it places every visible item, then every pinned item,
 * passing the reverse flag to each item's l method on the given placement scope. Mode 0 casts
 * items to grid items and any other mode to list items. placementScope.a is true while the loops
 * run and false after them.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyItemsPlacer implements Function1 {
    /**
     * Must match the item type in both lists; a grid mode over list items fails with
     * ClassCastException at the first element.
     */
    public final int mode;
    public final MutableState state;
    public final ArrayList visibleItems;
    public final List pinnedItems;
    public final boolean reverse;

    public LazyItemsPlacer(MutableState mutableState, ArrayList arrayList, List list, boolean z, int i) {
        this.mode = i;
        this.state = mutableState;
        this.visibleItems = arrayList;
        this.pinnedItems = list;
        this.reverse = z;
    }

    private final Object invoke$LazyGridMeasuredItem(Placeable.PlacementScope placementScope) {
        placementScope.a = true;
        int size = this.visibleItems.size();
        for (int i = 0; i < size; i++) {
            ((LazyGridMeasuredItem) this.visibleItems.get(i)).l(placementScope, this.reverse);
        }
        List list = this.pinnedItems;
        int size2 = list.size();
        // Pinned items come after the visible ones, so they are placed last. With empty lists both
        // loops are skipped, but the flag is still toggled and state is still read.
        for (int i2 = 0; i2 < size2; i2++) {
            ((LazyGridMeasuredItem) list.get(i2)).l(placementScope, this.reverse);
        }
        Unit unit = Unit.INSTANCE;
        placementScope.a = false;
        // The value is discarded. Reading a snapshot state during placement lets Compose observe
        // it, so a later change to state runs placement again.
        this.state.getValue();
        return Unit.INSTANCE;
    }

    private final Object invoke$LazyListMeasuredItem(Placeable.PlacementScope placementScope) {
        placementScope.a = true;
        int size = this.visibleItems.size();
        for (int i = 0; i < size; i++) {
            ((LazyListMeasuredItem) this.visibleItems.get(i)).l(placementScope, this.reverse);
        }
        List list = this.pinnedItems;
        int size2 = list.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((LazyListMeasuredItem) list.get(i2)).l(placementScope, this.reverse);
        }
        Unit unit = Unit.INSTANCE;
        placementScope.a = false;
        this.state.getValue();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return invoke$LazyGridMeasuredItem((Placeable.PlacementScope) obj);
            default:
                return invoke$LazyListMeasuredItem((Placeable.PlacementScope) obj);
        }
    }
}
