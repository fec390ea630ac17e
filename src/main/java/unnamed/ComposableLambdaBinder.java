/*
 * Packs the arguments of one of five composable calls into a single Function2 so Compose can call
 * it again with a fresh Composer. kind chooses the callee. firstArgument and secondArgument are
 * untyped slots that invoke casts back, so the constructor must store objects of the types that
 * kind's branch expects, or a ClassCastException follows when invoke runs. flag is forwarded to
 * every callee, and changed is either forwarded or turned into restart flags.
 */
package unnamed;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.toolbar.model.ToolbarItemKt;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorAudioKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi;
import ru.galnelio.feature_post.ui.block.TextBlockKt;
import ru.galnelio.feature_post.ui.model.TextBlockUi;

public final class ComposableLambdaBinder implements Function2 {
    // selects which composable is invoked
    public final int kind;
    /**
     * Forwarded as the boolean argument of whichever callee kind selects.
     */
    public final boolean flag;
    public final Object firstArgument;
    /**
     * For kinds 1 to 4 these are the caller's changed flags, ORed with 1 before
     * updateChangedFlags. Kind 0 instead passes the value on as an ordinary int argument.
     */
    public final int changed;
    public final Object secondArgument;

    /**
     * The trailing int is not stored, so this constructor always yields kind 0, with a Modifier
     * first and a Function1 second.
     */
    public ComposableLambdaBinder(Modifier modifier, boolean z, int i, Function1 function1, int i2) {
        this.kind = 0;
        this.firstArgument = modifier;
        this.flag = z;
        this.changed = i;
        this.secondArgument = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.secondArgument;
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) this.firstArgument;
                // Here the restart flags are fixed at updateChangedFlags(1) rather than derived
                // from changed.
                AndroidExternalSurface_androidKt.a(modifier, this.flag, this.changed, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                EditorBlockUi.Audio.State state = (EditorBlockUi.Audio.State) this.firstArgument;
                boolean z = this.flag;
                Function0 onClick = (Function0) this.secondArgument;
                Composer composer2 = (Composer) obj;
                // Example: changed 4 reaches the callee as updateChangedFlags(5), since 4 | 1 is
                // 5.
                EditorAudioKt.AudioPlayButton(state, z, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.firstArgument;
                boolean z2 = this.flag;
                TextBlockUi block = (TextBlockUi) this.secondArgument;
                Composer composer3 = (Composer) obj;
                TextBlockKt.TextBlock(modifier2, block, z2, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ResolvedTextDirection resolvedTextDirection = (ResolvedTextDirection) this.firstArgument;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.secondArgument;
                Composer composer4 = (Composer) obj;
                TextFieldSelectionManagerKt.a(this.flag, resolvedTextDirection, textFieldSelectionManager, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.firstArgument;
                Function2 function2 = (Function2) this.secondArgument;
                Composer composer5 = (Composer) obj;
                ToolbarItemKt.ToolbarItem(composableLambdaImpl, function2, this.flag, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor in which i2 becomes kind. Kind 2 needs a Modifier first and a
     * TextBlockUi second. Any value other than 0 to 3 takes the default branch, which needs a
     * ComposableLambdaImpl first and a Function2 second.
     */
    public ComposableLambdaBinder(Object obj, Object obj2, boolean z, int i, int i2) {
        this.kind = i2;
        this.firstArgument = obj;
        this.secondArgument = obj2;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Fixes kind 1: the audio state goes in the first slot and the click callback in the second.
     */
    public ComposableLambdaBinder(EditorBlockUi.Audio.State state, boolean z, Function0 function0, int i) {
        this.kind = 1;
        this.firstArgument = state;
        this.flag = z;
        this.secondArgument = function0;
        this.changed = i;
    }

    /**
     * Fixes kind 3: the text direction goes in the first slot and the selection manager in the
     * second.
     */
    public ComposableLambdaBinder(boolean z, ResolvedTextDirection resolvedTextDirection, TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.kind = 3;
        this.flag = z;
        this.firstArgument = resolvedTextDirection;
        this.secondArgument = textFieldSelectionManager;
        this.changed = i;
    }
}
