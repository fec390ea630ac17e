/*
 * Captures every argument of an EditQuizContent call so the call can be replayed later as a
 * Function2 of Composer and changed flags. invoke ignores the int it receives and calls
 * EditQuizContent again with the stored values, passing the stored flag words through
 * updateChangedFlags. Each invocation forwards the same arguments, so what is rendered changes
 * only through the objects and callbacks captured at construction.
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
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizScreenKt;

public final class EditQuizScreenWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean isLoading;
    public final boolean isSaveEnabled;
    public final boolean isReadOnly;
    public final ImmutableList items;
    public final Function1 onTitleChange;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function1 onItemChange;
    public final Function0 onAddItem;
    public final Function0 onRemoveItem;
    public final Function2 bodyContent;
    public final Function1 onMoveItem;
    public final Function0 onPreview;
    public final Function1 onSettings;
    public final Function1 onError;
    /**
     * Changed flags of the original call; invoke ORs in 1 before updating them.
     */
    public final int changed;
    /**
     * Second flag word, forwarded through updateChangedFlags without the extra bit.
     */
    public final int changedMask;

    public EditQuizScreenWrapper(Modifier modifier, String title, boolean isLoading, boolean isSaveEnabled, boolean isReadOnly, ImmutableList items, Function1 onTitleChange, Function0 onBack, Function0 onSave, Function1 onItemChange, Function0 onAddItem, Function0 onRemoveItem, Function2 bodyContent, Function1 onMoveItem, Function0 onPreview, Function1 onSettings, Function1 onError, int changed, int changedMask) {
        this.modifier = modifier;
        this.title = title;
        this.isLoading = isLoading;
        this.isSaveEnabled = isSaveEnabled;
        this.isReadOnly = isReadOnly;
        this.items = items;
        this.onTitleChange = onTitleChange;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onItemChange = onItemChange;
        this.onAddItem = onAddItem;
        this.onRemoveItem = onRemoveItem;
        this.bodyContent = bodyContent;
        this.onMoveItem = onMoveItem;
        this.onPreview = onPreview;
        this.onSettings = onSettings;
        this.onError = onError;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Setting the low bit marks the replay as forced; for example, a stored 4 becomes 5 before
        // updateChangedFlags. The invoke methods in DatesMenuIconContent pass this same bit to
        // shouldExecute as the force flag.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask);
        // Arguments go in the order the constructor took them, followed by the composer and the
        // two updated flag words.
        EditQuizScreenKt.EditQuizContent(this.modifier, title, this.isLoading, isSaveEnabled, isReadOnly, items, onTitleChange, onBack, onSave, onItemChange, onAddItem, onRemoveItem, bodyContent, onMoveItem, this.onPreview, onSettings, onError, composer, updatedChanged, updatedChangedMask);
        return Unit.INSTANCE;
    }
}
