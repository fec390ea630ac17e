/*
 * Replays one of two composables when its scope restarts, chosen by mode. Mode 0 passes a key,
 * index, pinned item list and content to the lazy-layout pinnable item call. Any other mode reads
 * the same fields as a title, block index, confirm callback and dismiss callback for the
 * remove-block dialog. The objects stored in key, argument and function must therefore match the
 * mode given at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.dialog.RemoveBlockDialogKt;

public final class ItemOrDialogContentLambda implements Function2 {
    public final int mode;
    /**
     * key can be any item key in mode 0, but must be a String in the dialog mode.
     */
    public final Object key;
    public final int index;
    public final Object argument;
    /**
     * function must be a ComposableLambdaImpl in mode 0 and a Function0 in the dialog mode, or the
     * cast in invoke fails.
     */
    public final Function function;
    public final int changed;

    public ItemOrDialogContentLambda(Object key, int index, Object argument, Function function, int changed, int mode) {
        this.mode = mode;
        this.key = key;
        this.index = index;
        this.argument = argument;
        this.function = function;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object key = this.key;
        int mode = this.mode;
        Object argument = this.argument;
        Function function = this.function;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        // Any mode other than 0 takes the dialog branch.
        switch (mode) {
            case 0:
                LazyLayoutPinnedItemList pinnedItemList = (LazyLayoutPinnedItemList) argument;
                ComposableLambdaImpl content = (ComposableLambdaImpl) function;
                ((Number) changedArg).intValue();
                // Both branches read the same captured changed value and add bit 0. For example,
                // changed 0 becomes updateChangedFlags(1) in either branch.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LazyLayoutPinnableItemKt.a(this.key, this.index, pinnedItemList, content, composer, flags);
                return unit;
            default:
                String title = (String) key;
                Function1 onConfirm = (Function1) argument;
                Function0 onDismiss = (Function0) function;
                ((Number) changedArg).intValue();
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // index passes straight through as the dialog's int argument.
                RemoveBlockDialogKt.RemoveBlockDialog(title, index, onConfirm, onDismiss, composer, dialogFlags);
                return unit;
        }
    }
}
