/*
 * Holds every argument of one EditorListKt.ListItem call so the call can be repeated later with
 * any Composer. invoke ignores the integer it receives, rebuilds both flag words from the stored
 * ones and passes all stored values on in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorListKt;

public final class EditorListItemContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int selectedIndex;
    public final boolean expanded;
    public final String title;
    public final boolean loading;
    public final ImmutableList items;
    public final int count;
    public final Function0 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onSelect;
    public final Function0 onAddClick;
    public final Function1 onValueChange;
    public final int changedFlags;
    /**
     * Defaults word from the original call, normalized by updateChangedFlags in invoke and passed
     * as the last argument.
     */
    public final int defaultFlags;

    public EditorListItemContent(Modifier modifier, boolean enabled, int selectedIndex, boolean expanded, String title, boolean loading, ImmutableList items, int count, Function0 onItemClick, Function1 onItemLongClick, Function1 onSelect, Function0 onAddClick, Function1 onValueChange, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.expanded = expanded;
        this.title = title;
        this.loading = loading;
        this.items = items;
        this.count = count;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onSelect = onSelect;
        this.onAddClick = onAddClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException; the second is only
        // unboxed and its value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 marks the call as forced so the repeated ListItem does not skip; for
        // example, stored flags 6 become 7 before normalization.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        Modifier modifier = this.modifier;
        // Arguments are positional, so the fields must follow ListItem's parameter order; swapping
        // two same-typed ones, such as the Function1 callbacks, would compile but route events to
        // the wrong handler.
        EditorListKt.ListItem(modifier, this.enabled, this.selectedIndex, this.expanded, this.title, this.loading, this.items, this.count, this.onItemClick, this.onItemLongClick, this.onSelect, this.onAddClick, this.onValueChange, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
