/*
 * Replays one of two composable calls later with a Composer: the nickname editor content or a
 * toolbar text field item. Each constructor fixes kind and packs its arguments into the same
 * shared fields, whose runtime types differ by kind, and invoke casts them back according to kind
 * before calling the matching composable. The changed flags come from constants, not from anything
 * passed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextFieldItemKt;
import ru.galnelio.core_utils.text.Text;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorScreenKt;
import ru.galnelio.feature_nickname.mvvm.model.NicknameFieldState;

// Kind 0 holds the nickname editor arguments, kind 1 the toolbar text field arguments.
public final class ComposeScreenLambda implements Function2 {
    public final int kind;
    /**
     * Holds a String for kind 1 and a NicknameFieldState for kind 0; content, onFirstAction and
     * onSecondAction are shared the same way, so reading any of them outside invoke needs kind
     * checked first.
     */
    public final Object label;
    public final Object content;
    public final boolean enabled;
    public final Function onSecondAction;
    public final Object onFirstAction;
    public final Function1 onValueChange;

    /**
     * The trailing int is accepted but not stored, here and in the kind 0 constructor.
     */
    public ComposeScreenLambda(Modifier modifier, String str, Text text, boolean enabled, Function1 function1, Function2 function2, int i) {
        this.kind = 1;
        this.content = modifier;
        this.label = str;
        this.onFirstAction = text;
        this.enabled = enabled;
        this.onValueChange = function1;
        this.onSecondAction = function2;
    }

    public ComposeScreenLambda(TextFieldValue textFieldValue, NicknameFieldState nicknameFieldState, boolean z, Function1 function1, Function0 function0, Function0 function02, int i2) {
        this.kind = 0;
        this.content = textFieldValue;
        this.label = nicknameFieldState;
        this.enabled = z;
        this.onValueChange = function1;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch, which expects the kind 1 field types; a
        // mismatch would fail with ClassCastException.
        switch (this.kind) {
            case 0:
                TextFieldValue textFieldValue = (TextFieldValue) this.content;
                NicknameFieldState nicknameFieldState = (NicknameFieldState) this.label;
                Function0 function0 = (Function0) this.onFirstAction;
                Function0 function02 = (Function0) this.onSecondAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                NicknameEditorScreenKt.NicknameEditorContent(textFieldValue, nicknameFieldState, this.enabled, this.onValueChange, function0, function02, composer, a);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.content;
                String str = (String) this.label;
                Text text = (Text) this.onFirstAction;
                Function2 function2 = (Function2) this.onSecondAction;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike kind 0, which builds its flags from 1, this branch uses the constant
                // 3073.
                int a2 = RecomposeScopeImplKt.updateChangedFlags(3073);
                ToolbarTextFieldItemKt.ToolbarTextFieldItem(modifier, str, text, this.enabled, this.onValueChange, function2, composer2, a2);
                return Unit.INSTANCE;
        }
    }
}
