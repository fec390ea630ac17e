/*
 * Re-runs one of five composables with the arguments captured at construction whenever it is
 * invoked with a Composer and a changed-flags Integer; type chooses which one. Three constructors
 * fill the same fields. The first takes type from its caller, the second fixes it at 3 and the
 * third at 4, and item and action hold different kinds of object per type. Each branch ORs 1 into
 * the stored flags and passes them through RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorAudioKt;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorEmbedKt;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorLinkKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi;
import ru.galnelio.feature_nickname.mvvm.components.NicknameToolbarKt;
import ru.galnelio.feature_post.ui.model.EmbedBlockUi;
import ru.galnelio.feature_post.ui.model.LinkBlockUi;

public final class ContentComposable implements Function2 {
    public final int type;
    public final Modifier modifier;
    /**
     * Holds the block model for types 0 to 2, the second Function0 for type 3 and the Function1
     * for type 4; invoke casts it to match.
     */
    public final Object item;
    /**
     * Holds the Function0 for types 0 to 3 and the SwitchColors for type 4.
     */
    public final Object action;
    public final boolean enabled;
    public final int flags;

    /**
     * Callers should pass 0, 1 or 2. Type 3 or any other value routes invoke to the toolbar or
     * switch branches, which cast item and action to other types.
     */
    public ContentComposable(Modifier modifier, Object item, boolean enabled, Function0 function0, int flags, int type) {
        this.type = type;
        this.modifier = modifier;
        this.item = item;
        this.enabled = enabled;
        this.action = function0;
        this.flags = flags;
    }

    public ContentComposable(Modifier modifier, boolean enabled, Function0 firstAction, Function0 secondAction, int flags) {
        this.type = 3;
        this.modifier = modifier;
        this.enabled = enabled;
        this.action = firstAction;
        this.item = secondAction;
        this.flags = flags;
    }

    public ContentComposable(boolean enabled, Function1 function1, Modifier modifier, SwitchColors colors, int flags) {
        this.type = 4;
        this.enabled = enabled;
        this.item = function1;
        this.modifier = modifier;
        this.action = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Object item = this.item;
        Composer composer = (Composer)composerObject;
        switch(this.type) {
            // Reached by type 4 and by any value not listed. Calling getClass on the Integer
            // throws NullPointerException if it is null.
            default:
                ((Integer)changedObject).getClass();
                SwitchKt.a(this.enabled, (Function1)item, this.modifier, (SwitchColors)this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer)changedObject).getClass();
                NicknameToolbarKt.NicknameToolbar(this.modifier, this.enabled, (Function0)this.action, (Function0)item, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer)changedObject).getClass();
                EditorLinkKt.EditorLink(this.modifier, (LinkBlockUi)item, this.enabled, (Function0)this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer)changedObject).getClass();
                EditorEmbedKt.EditorEmbed(this.modifier, (EmbedBlockUi)item, this.enabled, (Function0)this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 0:
                ((Integer)changedObject).getClass();
                EditorAudioKt.AudioSpeedButton(this.modifier, (EditorBlockUi.Audio.Speed)item, this.enabled, (Function0)this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
