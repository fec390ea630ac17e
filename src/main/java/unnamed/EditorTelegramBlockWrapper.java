/*
 * Holds the full argument list of an editor block composable so that call can be re-run as a
 * Function2 of Composer and changed flags. invoke discards the int it is given and forces the
 * stored changed word by setting its low bit. It then passes both flag words through
 * updateChangedFlags and calls the same composable with the captured block, callbacks and
 * booleans.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorTelegramKt;
import ru.galnelio.feature_post.ui.model.TelegramBlockUi;

public final class EditorTelegramBlockWrapper implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TelegramBlockUi block;
    public final boolean isSelected;
    /**
     * Plain int argument forwarded unchanged; it is separate from the changed and changedMask flag
     * words.
     */
    public final int flags;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function1 onChange;
    public final Function0 onMoveUp;
    public final Function0 onMoveDown;
    public final boolean isEditable;
    /**
     * Flags of the captured call; only this word gets the extra low bit on replay.
     */
    public final int changed;
    public final int changedMask;

    public EditorTelegramBlockWrapper(Modifier modifier, String text, TelegramBlockUi telegramBlockUi, boolean isSelected, int flags, Function0 onEdit, Function0 onDelete, Function1 onChange, Function0 onMoveUp, Function0 onMoveDown, boolean isEditable, int changed, int changedMask) {
        this.modifier = modifier;
        this.text = text;
        this.block = telegramBlockUi;
        this.isSelected = isSelected;
        this.flags = flags;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onChange = onChange;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.isEditable = isEditable;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, a stored changed of 0 becomes 1 before updateChangedFlags, marking the
        // replay as forced.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask);
        // The int given to invoke plays no part; only the stored flag words reach the composable.
        EditorTelegramKt.EditorTelegram(this.modifier, text, this.block, isSelected, flags, onEdit, onDelete, onChange, onMoveUp, onMoveDown, isEditable, composer, updatedChanged, updatedChangedMask);
        return Unit.INSTANCE;
    }
}
