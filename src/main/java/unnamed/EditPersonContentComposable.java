/*
 * Captures all arguments of EditPersonScreenKt.EditPersonContent so the screen content can be
 * composed again with a supplied Composer. invoke takes the Composer from its first argument and
 * ignores the second. It passes the stored values in constructor order, with the Composer and a
 * changed mask appended. The state values come first: title and description text info, the loading
 * flag, avatar, saving and editable flags, and tool state. The callbacks follow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_avatar.view.Avatar;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo;
import ru.galnelio.feature_editor_ui.post.tool.ToolState;

public final class EditPersonContentComposable implements Function2 {
    public final boolean isSaving;
    /**
     * Callbacks are held as Function0, taking no argument, or Function1, taking one, and are only
     * forwarded here, never called.
     */
    public final Function0 onSave;
    public final EditorBlockTextInfo descriptionInfo;
    public final Function0 onCancel;
    /**
     * Function1 callbacks such as this one receive a value from the screen, unlike the Function0
     * actions.
     */
    public final Function1 onAboutChanged;
    public final Function0 onRemove;
    public final Function1 onAvatarChanged;
    public final ToolState toolState;
    public final Function0 onBack;
    public final boolean isLoading;
    public final Modifier modifier;
    public final Function1 onToolSelected;
    public final Function0 onDone;
    public final Function0 onPhoto;
    public final boolean isEditable;
    public final Avatar avatar;
    public final EditorBlockTextInfo titleInfo;
    public final Function1 onNameChanged;
    public final Function0 onDelete;


    public EditPersonContentComposable(Modifier modifier, EditorBlockTextInfo titleInfo, EditorBlockTextInfo descriptionInfo, boolean isLoading, Avatar avatar, boolean isSaving, boolean isEditable, ToolState toolState, Function0 onBack, Function1 onNameChanged, Function1 onAboutChanged, Function1 onAvatarChanged, Function1 onToolSelected, Function0 onSave, Function0 onCancel, Function0 onPhoto, Function0 onRemove, Function0 onDelete, Function0 onDone, int flags) {
        this.modifier = modifier;
        this.titleInfo = titleInfo;
        this.descriptionInfo = descriptionInfo;
        this.isLoading = isLoading;
        this.avatar = avatar;
        this.isSaving = isSaving;
        this.isEditable = isEditable;
        this.toolState = toolState;
        this.onBack = onBack;
        this.onNameChanged = onNameChanged;
        this.onAboutChanged = onAboutChanged;
        this.onAvatarChanged = onAvatarChanged;
        this.onToolSelected = onToolSelected;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onPhoto = onPhoto;
        this.onRemove = onRemove;
        this.onDelete = onDelete;
        this.onDone = onDone;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // No captured mask is stored, so every invoke passes updateChangedFlags(1), and nothing
        // from the constructor affects this value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must stay in step with EditPersonContent's parameter list, because every
        // stored value is passed by position.
        EditPersonScreenKt.EditPersonContent(this.modifier, this.titleInfo, this.descriptionInfo, this.isLoading, this.avatar, this.isSaving, this.isEditable, this.toolState, this.onBack, this.onNameChanged, this.onAboutChanged, this.onAvatarChanged, this.onToolSelected, this.onSave, this.onCancel, this.onPhoto, this.onRemove, this.onDelete, this.onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
