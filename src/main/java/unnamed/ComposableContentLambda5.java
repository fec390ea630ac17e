/*
 * Saves the arguments of one of two composable calls so the Compose runtime can run that call
 * again as a (Composer, Int) function. Kind 0 holds a Modifier, two flags and two Function0
 * actions for EditorMediaButtons. Kind 1 holds a Modifier, a PostUi, two flags and a ContentSize
 * for PostContent. The content and extra slots hold different types for each kind, and invoke
 * casts them back by kind, so a slot of the wrong type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.size.ContentSize;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorMediaKt;
import ru.galnelio.feature_post.ui.PostContentKt;
import ru.galnelio.feature_post.ui.model.PostUi;

public final class ComposableContentLambda5 implements Function2 {

    public final Modifier modifier;

    /**
     * Holds the PostUi for kind 1 and the first Function0 for kind 0, and is read only through the
     * cast in invoke.
     */
    public final Object content;

    public final boolean flag1;

    public final boolean flag2;

    /**
     * Holds the ContentSize for kind 1 and the second Function0 for kind 0.
     */
    public final Object extra;

    /**
     * The changed-flags bitmask from the original call, saved so each re-run can pass it on.
     */
    public final int changedFlags;

    /**
     * Set by the constructor: the editor-media constructor gives 0 and the post-content
     * constructor gives 1.
     */
    public final int kind;

    public ComposableContentLambda5(Modifier modifier, PostUi postUi, boolean flag1, boolean flag2, ContentSize contentSize, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = postUi;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.extra = contentSize;
        this.changedFlags = changedFlags;
    }

    public ComposableContentLambda5(Modifier modifier, boolean flag1, boolean flag2, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.content = firstAction;
        this.extra = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched by name, so kind 1, and any other value, takes the default branch.
        switch (this.kind) {
            case 0: {
                Function0 firstAction = (Function0) this.content;
                Function0 secondAction = (Function0) this.extra;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set before updateChangedFlags, so a saved mask of 6 becomes 7 while a
                // mask of 7 stays 7.
                int flags = this.changedFlags | 1;
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
                EditorMediaKt.EditorMediaButtons(this.modifier, this.flag1, this.flag2, firstAction, secondAction, composer, updatedChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                PostUi postUi = (PostUi) this.content;
                ContentSize contentSize = (ContentSize) this.extra;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = this.changedFlags | 1;
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags);
                // The argument order must match PostContent's parameters, because the flags and
                // slots are passed by position.
                PostContentKt.PostContent(this.modifier, postUi, this.flag1, this.flag2, contentSize, composer, updatedChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
