/*
 * Recompose-restart lambda for EditorList: it holds every argument of one EditorList call and
 * repeats that call with the same values when invoked with a Composer. The integer argument is
 * only null-checked through getClass, and its value is never read.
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

public final class EditorListContent implements Function2 {
    public final Modifier modifier;
    public final ImmutableList items;
    public final ImmutableList extraItems;
    public final int index;
    public final Integer selectedIndex;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onItem;
    public final Function2 onItemPair;
    public final Function1 onItemAction;
    public final Function0 onDone;
    public final Function1 onChange;
    /**
     * Changed flags from the original call; the same stored value is reused on each restart.
     */
    public final int changed;

    public EditorListContent(Modifier modifier, ImmutableList items, ImmutableList extraItems, int index, Integer selectedIndex, boolean firstFlag, boolean secondFlag, Function1 onItem, Function2 onItemPair, Function1 onItemAction, Function0 onDone, Function1 onChange, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.extraItems = extraItems;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onItem = onItem;
        this.onItemPair = onItemPair;
        this.onItemAction = onItemAction;
        this.onDone = onDone;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in bit 0 marks the call as forced before updateChangedFlags adjusts the flags for
        // a restart; for example, a stored 0b0110 becomes 0b0111 first.
        EditorListKt.EditorList(this.modifier, this.items, this.extraItems, this.index, this.selectedIndex, this.firstFlag, this.secondFlag, this.onItem, this.onItemPair, this.onItemAction, this.onDone, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
