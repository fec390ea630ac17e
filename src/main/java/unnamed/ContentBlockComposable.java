/*
 * Re-invokes one of two composables with a modifier and an action callback captured at
 * construction. Type 0 draws the banned-content toolbar, and any other type draws the editor's
 * unsupported-block composable. Both pass the stored flags with the lowest bit set through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorUnsupportedBlockKt;
import ru.galnelio.feature_notifications.bans.components.BannedContentToolbarKt;

public final class ContentBlockComposable implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final Function0 onAction;
    public final int flags;

    /**
     * The flags value is kept exactly as given; bit 0 is added only when invoke runs.
     */
    public ContentBlockComposable(Modifier modifier, Function0 onAction, int flags, int i) {
        this.type = i;
        this.modifier = modifier;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int type = this.type;
        Composer composer = (Composer) o;
        switch (type) {
            case 0:
                // For example, stored flags of 0 become 1 before updateChangedFlags. The composer
                // comes from invoke, and invoke's second argument is not read.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BannedContentToolbarKt.BannedContentToolbar(this.modifier, this.onAction, composer, changed2);
                return Unit.INSTANCE;
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EditorUnsupportedBlockKt.EditorUnsupportedBlock(this.modifier, this.onAction, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
