/*
 * Provides two nested composable bodies for an editorial note. Mode 0 wraps content in the app
 * theme, and mode 1 draws the note from the captured state. Mode 0 builds a remembered mode 1
 * instance over the same state and hands it to ComposeTheme, so a note entered through mode 0 is
 * drawn inside the theme. Both branches skip their body when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_post.ui.component.EditorialNoteKt;
import ru.galnelio.feature_post.ui.component.EditorialNoteState;
import ru.galnelio.feature_post.view.EditorialNoteView;

public final class EditorialNoteContent implements Function2 {
    public final int mode;
    public final EditorialNoteState state;

    public EditorialNoteContent(EditorialNoteState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        EditorialNoteState editorialNoteState = this.state;
        int ignored = EditorialNoteView.$stable;
        boolean shouldRun = true;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0:
                // Skipping is allowed only when the low two bits equal 2. For example, changed 6
                // gives 6 & 3 = 2, so shouldRun becomes false, while changed 7 gives 3 and keeps
                // it true.
                if ((changed & 3) == 2) {
                    shouldRun = false;
                }
                GapComposer gapComposer = (GapComposer) composer;
                // shouldExecute also receives bit 0 of changed. When it returns false,
                // skipToGroupEnd moves past the group so that earlier output is kept and the slot
                // table stays aligned.
                if (gapComposer.shouldExecute(shouldRun, changed & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // rememberComposableLambda keeps the mode 1 lambda under a fixed key across
                    // recompositions, so the themed content is not recreated on each pass.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-229973673, true, new EditorialNoteContent(editorialNoteState, 1), gapComposer, 54), gapComposer, 48, 1);
                    return unit;
                }
                gapComposer.skipToGroupEnd();
                return unit;
            default:
                if ((changed & 3) == 2) {
                    shouldRun = false;
                }
                GapComposer noteComposer = (GapComposer) composer;
                if (noteComposer.shouldExecute(shouldRun, changed & 1)) {
                    OpaqueKey noteKey = (OpaqueKey) ComposerKt.getInvocation();
                    // Both modes render the one captured state, so the themed path and the direct
                    // path show identical data.
                    EditorialNoteKt.editorialNote(null, editorialNoteState, null, noteComposer, 0);
                    return unit;
                }
                noteComposer.skipToGroupEnd();
                return unit;
        }
    }
}
