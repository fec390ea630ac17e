/*
 * Recomposes one of two screens from arguments captured in a constructor. Kind 0 calls
 * EditorScreenKt.EditorToolbar with toolbar state, contextual menu state, menu callbacks and six
 * Function0 callbacks. Kind 1 calls NewAchievementScreenKt.NewAchievementContent with a modifier,
 * two strings, a Pair, an AnnotatedString and four callbacks. The constructors store into shared
 * fields, and invoke casts each field back to the type its kind's constructor put there. Both
 * paths pass updateChangedFlags(1) rather than the incoming changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.EditorScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState;
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Each Object field holds a different type per kind. Reading a field under the other kind's
     * cast throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object text;
    /**
     * Under kind 1 these hold Function1 change handlers. Under kind 0 they hold Function0
     * callbacks that EditorToolbar receives eighth and ninth.
     */
    public final Function onTitleChange;
    public final Function onTextChange;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public ScreenContentLambda(Modifier modifier, String secondary, Pair tertiary, String quaternary, AnnotatedString text, Function1 onTitleChange, Function1 onTextChange, Function0 onDismiss, Function0 onConfirm, int i) {
        this.kind = 1;
        this.primary = modifier;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.text = text;
        this.onTitleChange = onTitleChange;
        this.onTextChange = onTextChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    /**
     * Here the fourth and fifth arguments are stored in onDismiss and onConfirm and reach
     * EditorToolbar in those same places. The next four Function0 values go into quaternary, text,
     * onTitleChange and onTextChange and fill places six to nine, so this order must match the
     * call in invoke.
     */
    public ScreenContentLambda(ToolbarState toolbarState, EditorContextualMenuState menuState, EditorContextualMenuCallbacks menuCallbacks, Function0 onDismiss, Function0 onConfirm, Function0 quaternary, Function0 text, Function0 onTitleChange, Function0 onTextChange, int i) {
        this.kind = 0;
        this.primary = toolbarState;
        this.secondary = menuState;
        this.tertiary = menuCallbacks;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.quaternary = quaternary;
        this.text = text;
        this.onTitleChange = onTitleChange;
        this.onTextChange = onTextChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ToolbarState toolbarState = (ToolbarState) this.primary;
                EditorContextualMenuState menuState = (EditorContextualMenuState) this.secondary;
                EditorContextualMenuCallbacks menuCallbacks = (EditorContextualMenuCallbacks) this.tertiary;
                Function0 quaternaryCallback = (Function0) this.quaternary;
                Function0 textCallback = (Function0) this.text;
                Function0 titleCallback = (Function0) this.onTitleChange;
                Function0 textChangeCallback = (Function0) this.onTextChange;
                ((Integer) changedArg).getClass();
                EditorScreenKt.EditorToolbar(toolbarState, menuState, menuCallbacks, this.onDismiss, this.onConfirm, quaternaryCallback, textCallback, titleCallback, textChangeCallback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.primary;
                String secondaryText = (String) this.secondary;
                Pair pair = (Pair) this.tertiary;
                String quaternaryText = (String) this.quaternary;
                AnnotatedString annotatedText = (AnnotatedString) this.text;
                Function1 titleChange = (Function1) this.onTitleChange;
                Function1 textChange = (Function1) this.onTextChange;
                ((Integer) changedArg).getClass();
                // onDismiss and onConfirm come last, after the two Function1 handlers, in the
                // order the kind 1 constructor received them.
                NewAchievementScreenKt.NewAchievementContent(modifier, secondaryText, pair, quaternaryText, annotatedText, titleChange, textChange, this.onDismiss, this.onConfirm, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
