/*
 * Composable body for a basic text field that is brought into view on focus: invoked with a
 * Composer and changed flags, it attaches a BringIntoViewRequester to the modifier, remembers a
 * FocusBringIntoViewHandler for focus events, and forwards all stored parameters to one of two
 * BasicTextFieldKt functions. Variant 0 works on a TextFieldValue and calls c; any other variant
 * works on a plain String and calls d. The handler lives in the composer's remembered slot and is
 * rebuilt only when the enabled flag, coroutine scope or requester change, so recompositions reuse
 * it.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.core_common.compose.textField.FocusBringIntoViewHandler;

public final class TextFieldContent implements Function2 {
    public final int variant;
    /**
     * Holds a TextFieldValue for variant 0 and a String otherwise; the cast in invoke throws if
     * value and variant do not match.
     */
    public final Object value;
    public final Modifier modifier;
    public final BringIntoViewRequester bringIntoViewRequester;
    /**
     * Passed to the focus handler and compared by value in the remembered check, so toggling it
     * rebuilds the handler.
     */
    public final boolean bringIntoViewEnabled;
    public final CoroutineScope coroutineScope;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;

    /**
     * Parameters arrive in a different order from the field declarations: the value is the fifth
     * argument and the variant comes last.
     */
    public TextFieldContent(Modifier modifier, BringIntoViewRequester bringIntoViewRequester, boolean z, CoroutineScope coroutineScope, Object obj, Function1 function1, boolean z2, boolean z3, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int i, int i2, VisualTransformation visualTransformation, Function1 function12, MutableInteractionSource mutableInteractionSource, Brush brush, Function3 function3, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.bringIntoViewEnabled = z;
        this.coroutineScope = coroutineScope;
        this.value = obj;
        this.onValueChange = function1;
        this.enabled = z2;
        this.readOnly = z3;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.maxLines = i;
        this.minLines = i2;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = function12;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = brush;
        this.decorationBox = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                GapComposer gapComposer = (GapComposer) composer;
                // The first argument looks at the low two bits of the flags: changed 2 gives (2 &
                // 3) == 2 and so false, while 0, 1 or 3 give true; the low bit is passed on
                // separately. When shouldExecute returns false the whole group is skipped and the
                // previous output stays.
                if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // Rebuilt on each executing pass; only the focus handler is remembered, not
                    // this modifier.
                    Modifier requesterModifier = BringIntoViewRequesterKt.bringIntoViewRequester(this.modifier, this.bringIntoViewRequester);
                    // Non-short-circuit | makes all three change checks run on every pass; each
                    // call records its input with the composer, and skipping one with || would
                    // leave later remembered lookups reading the wrong slot.
                    boolean invalid = gapComposer.changed(this.bringIntoViewEnabled) | gapComposer.changedInstance(this.coroutineScope) | gapComposer.changedInstance(this.bringIntoViewRequester);
                    Object focusHandler = gapComposer.rememberedValue();
                    // Recreate the focus handler only when its inputs changed or nothing is remembered yet
                    if (invalid || focusHandler == Composer.Companion.getEmpty()) {
                        focusHandler = new FocusBringIntoViewHandler(this.bringIntoViewEnabled, this.coroutineScope, this.bringIntoViewRequester, 1);
                        gapComposer.updateRememberedValue(focusHandler);
                    }
                    BasicTextFieldKt.c(textFieldValue, this.onValueChange, FocusEventModifierKt.onFocusEvent(requesterModifier, (Function1) focusHandler), this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, false, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, gapComposer, 0, 0, 256);
                } else {
                    // Taken when shouldExecute reports nothing to redo; the remembered handler is
                    // left as it is.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.value;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                GapComposer gapComposer2 = (GapComposer) composer2;
                if (gapComposer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    Modifier requesterModifier2 = BringIntoViewRequesterKt.bringIntoViewRequester(this.modifier, this.bringIntoViewRequester);
                    boolean invalid2 = gapComposer2.changed(this.bringIntoViewEnabled) | gapComposer2.changedInstance(this.coroutineScope) | gapComposer2.changedInstance(this.bringIntoViewRequester);
                    Object focusHandler2 = gapComposer2.rememberedValue();
                    if (invalid2 || focusHandler2 == Composer.Companion.getEmpty()) {
                        // Same remembering rule as variant 0, but the handler is built with 0 as
                        // its last argument instead of 1.
                        focusHandler2 = new FocusBringIntoViewHandler(this.bringIntoViewEnabled, this.coroutineScope, this.bringIntoViewRequester, 0);
                        gapComposer2.updateRememberedValue(focusHandler2);
                    }
                    // Unlike the c call, this one passes no extra boolean and a single trailing
                    // int.
                    BasicTextFieldKt.d(text, this.onValueChange, FocusEventModifierKt.onFocusEvent(requesterModifier2, (Function1) focusHandler2), this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, gapComposer2, 0);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
