/*
 * Re-invokes one of four composables with arguments captured at construction, taking only the
 * composer from its own call. Each constructor fixes kind and stores a modifier, one boolean,
 * three object arguments and an int; invoke casts the objects back to the types that constructor
 * received and passes them in the order the target composable expects. Kinds 0 to 2 pass the
 * stored int, ORed with 1, through updateChangedFlags; kind 3 instead passes updateChangedFlags(1)
 * and appends the stored int as a separate last argument.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItemKt;
import ru.galnelio.core_utils.text.Text;
import ru.galnelio.feature_editor_ui.mvvm.editorComponents.EditorContextualMenuKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState;
import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryBottomSheetKt;
import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryViewModel;

public final class ComposableContentLambda2 implements Function2 {
    // Selects which composable is recomposed; set by the chosen constructor.
    public final int kind;
    /**
     * Holds the editor menu state, the summary view model, the switch colors or the toolbar text,
     * depending on kind.
     */
    public final Object firstArgument;
    /**
     * Holds the menu callbacks, the sheet state, the interaction source or the text style,
     * depending on kind.
     */
    public final Object secondArgument;
    /**
     * Holds the remove callback, the dismiss callback, the switch shape or the toolbar click
     * function, depending on kind.
     */
    public final Object thirdArgument;
    /**
     * The int the constructor received last; for kind 3 that is its final parameter.
     */
    public final int flags;
    /**
     * Passed third for kind 0, second for kind 2 and fourth for kinds 1 and 3.
     */
    public final boolean flag;
    /**
     * Always the first argument of the target composable.
     */
    public final Modifier modifier;

    public ComposableContentLambda2(Modifier modifier, EditorContextualMenuState editorContextualMenuState, boolean z, EditorContextualMenuCallbacks editorContextualMenuCallbacks, Function0 function0, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.firstArgument = editorContextualMenuState;
        this.flag = z;
        this.secondArgument = editorContextualMenuCallbacks;
        this.thirdArgument = function0;
        this.flags = i;
    }

    public ComposableContentLambda2(Modifier modifier, PostSummaryViewModel postSummaryViewModel, SheetState sheetState, boolean z, Function0 function0, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.firstArgument = postSummaryViewModel;
        this.secondArgument = sheetState;
        this.flag = z;
        this.thirdArgument = function0;
        this.flags = i;
    }

    public ComposableContentLambda2(Modifier modifier, boolean z, SwitchColors switchColors, InteractionSource interactionSource, Shape shape, int i) {
        this.kind = 2;
        this.modifier = modifier;
        this.flag = z;
        this.firstArgument = switchColors;
        this.secondArgument = interactionSource;
        this.thirdArgument = shape;
        this.flags = i;
    }

    public ComposableContentLambda2(Modifier modifier, Text text, TextStyle textStyle, boolean z, Function2 function2, int i, int i2) {
        this.kind = 3;
        this.modifier = modifier;
        this.firstArgument = text;
        this.secondArgument = textStyle;
        this.flag = z;
        this.thirdArgument = function2;
        // The stored flags come from i2; invoke passes them after the composer flags rather than
        // as them.
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                EditorContextualMenuState state = (EditorContextualMenuState) this.firstArgument;
                EditorContextualMenuCallbacks callbacks = (EditorContextualMenuCallbacks) this.secondArgument;
                Function0 remove = (Function0) this.thirdArgument;
                Composer composer = (Composer) obj;
                // With stored flags of 4, for example, 4 | 1 gives 5, which updateChangedFlags
                // then normalises before the call.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EditorContextualMenuKt.EditorContextualMenu(this.modifier, state, this.flag, callbacks, remove, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                PostSummaryViewModel viewModel = (PostSummaryViewModel) this.firstArgument;
                SheetState sheetState = (SheetState) this.secondArgument;
                Function0 dismiss = (Function0) this.thirdArgument;
                Composer composer2 = (Composer) obj;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PostSummaryBottomSheetKt.PostSummaryBottomSheet(this.modifier, viewModel, sheetState, this.flag, dismiss, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                SwitchColors switchColors = (SwitchColors) this.firstArgument;
                InteractionSource interactionSource = (InteractionSource) this.secondArgument;
                Shape shape = (Shape) this.thirdArgument;
                Composer composer3 = (Composer) obj;
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SwitchKt.b(this.modifier, this.flag, switchColors, interactionSource, shape, composer3, updatedFlags3);
                return Unit.INSTANCE;
            default:
                Text text = (Text) this.firstArgument;
                TextStyle textStyle = (TextStyle) this.secondArgument;
                Function2 onClick = (Function2) this.thirdArgument;
                Composer composer4 = (Composer) obj;
                // Only the constant 1 goes through updateChangedFlags here, so the stored flags
                // reach ToolbarTextItem unchanged as its last argument.
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ToolbarTextItemKt.ToolbarTextItem(this.modifier, text, textStyle, this.flag, onClick, composer4, updatedFlags4, this.flags);
                return Unit.INSTANCE;
        }
    }
}
