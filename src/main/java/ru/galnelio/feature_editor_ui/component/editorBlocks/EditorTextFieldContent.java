/*
 * Builds an editor block's text field when called as a composable lambda. invoke chains modifiers
 * for sizing, background, focus and key input, then builds its callback objects and passes
 * everything to SimpleTextField. All inputs come from the constructor and are only read here. Each
 * callback object is stored through the composer and rebuilt only when the inputs it is checked
 * against change.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardCapitalization;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.ktx.LineHeightInDpKt;
import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_common.compose.textField.SimpleTextFieldKt;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_utils.textfield.StyleVisualTransformation;
import ru.galnelio.feature_editor_ui.R;

import unnamed.CaseLambda;
import unnamed.FocusChangeHandler;
import unnamed.EditorTextLimitChangeListener;

/**
 * Function2 taking the Composer and an int of flags; every value it reads is fixed at
 * construction, so different inputs need a new instance.
 */
public final class EditorTextFieldContent implements Function2 {
    public final FocusRequester $focusRequester;
    public final StyleVisualTransformation $visualTransformation;
    public final MutableInteractionSource $interactionSource;
    /**
     * Goes only to the focus-change handler; the separate $focusedState goes only to the
     * text-limit listener.
     */
    public final MutableState $focusState;
    public final Function0 $onFocusRequest;
    public final TextFieldValue $value;
    public final Function0 $onDeleteKey;
    public final boolean $enabled;
    public final ImmutableList $items;
    public final int $maxLength;
    public final Function1 $onInput;
    public final HapticFeedback $hapticFeedback;
    public final Function1 $onValueChange;
    public final FocusRequester $imeFocusRequester;
    public final TextStyle $textStyle;
    public final MutableState $focusedState;
    
    public EditorTextFieldContent(final TextStyle $textStyle, final FocusRequester $focusRequester, final Function0 $onFocusRequest, final TextFieldValue $value, final Function0 $onDeleteKey, final boolean $enabled, final int $maxLength, final HapticFeedback $hapticFeedback, final Function1 $onValueChange, final ImmutableList $items, final Function1 $onInput, final StyleVisualTransformation $visualTransformation, final MutableInteractionSource $interactionSource, final MutableState $focusState, final FocusRequester $imeFocusRequester, final MutableState $focusedState) {
        super();
        this.$textStyle = $textStyle;
        this.$focusRequester = $focusRequester;
        this.$onFocusRequest = $onFocusRequest;
        this.$value = $value;
        this.$onDeleteKey = $onDeleteKey;
        this.$enabled = $enabled;
        this.$maxLength = $maxLength;
        this.$hapticFeedback = $hapticFeedback;
        this.$onValueChange = $onValueChange;
        this.$items = $items;
        this.$onInput = $onInput;
        this.$visualTransformation = $visualTransformation;
        this.$interactionSource = $interactionSource;
        this.$focusState = $focusState;
        this.$imeFocusRequester = $imeFocusRequester;
        this.$focusedState = $focusedState;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int n = (Integer) o2;
        // Example: n = 2 makes shouldCompose false and changedFlag 0, n = 3 makes it true; both
        // values decide through Y whether the field is built or the else branch runs.
        final boolean shouldCompose = (n & 0x3) != 0x2;
        final int changedFlag = n & 0x1;
        final GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.Y(changedFlag, shouldCompose)) {
            final OpaqueKey invocationKey = ComposerKt.a;
            // Full width and padding come first, then SizeKt.b with the line height of $textStyle
            // computed against this composer, so the field's sizing follows the text style.
            final Modifier b = SizeKt.b(PaddingKt.k(SizeKt.e(Modifier.Q, 1.0f), 0.0f, 0.0f, 16, 0.0f, 11), 0.0f, LineHeightInDpKt.lineHeightInDp(this.$textStyle, gapComposer), 1);
            // Background and focus requester follow the sizing, so they act on the already padded
            // and sized area.
            final Modifier a = FocusRequesterModifierKt.a(BackgroundKt.b(b, Color.h, RectangleShapeKt.a), this.$focusRequester);
            final Function0 $onFocusRequest = this.$onFocusRequest;
            final boolean g = gapComposer.g($onFocusRequest);
            Object t = gapComposer.T();
            // Rebuilt only when the check on $onFocusRequest is true or the slot still holds
            // Composer.Companion.b; $focusState is not checked, so it stays whatever instance was
            // current at the last rebuild.
            if (g || t == Composer.Companion.b) {
                t = new FocusChangeHandler($onFocusRequest, this.$focusState, 3);
                gapComposer.t0(t);
            }
            final Modifier a2 = FocusChangedModifierKt.a(a, (Function1) t);
            final TextFieldValue textFieldValue = this.$value;
            final Function0 $onDeleteKey = this.$onDeleteKey;
            // Both inputs are joined with | rather than ||, so both checks run on every pass, and
            // a change to either one gives the key handler the current text value.
            final boolean g2 = gapComposer.g(textFieldValue) | gapComposer.g($onDeleteKey);
            Object t3 = gapComposer.T();
            if (g2 || t3 == Composer.Companion.b) {
                t3 = new EditorQuoteKt$EditorQuote$textComposable$1$2$1(textFieldValue, $onDeleteKey);
                gapComposer.t0(t3);
            }
            final Modifier a3 = KeyInputModifierKt.a(a2, (Function1) t3);
            final int f = KeyboardCapitalization.f;
            final KeyboardOptions keyboardOptions = new KeyboardOptions(f, KeyboardType.c, ImeAction.i, 114);
            Object t4 = gapComposer.T();
            // No input is checked here, so this object is made once, on the first pass, and keeps
            // the $imeFocusRequester seen then.
            if (t4 == Composer.Companion.b) {
                t4 = new CaseLambda(0, this.$imeFocusRequester);
                gapComposer.t0(t4);
            }
            // The cached lambda fills the third slot of KeyboardActions; the first two are null.
            final KeyboardActions keyboardActions = new KeyboardActions(null, null, (Function1) t4, 59);
            final long w = AppTheme.resolveColorScheme(gapComposer).getPlaceholderColor();
            // Placeholder text comes from editor_quote_hint and its colour from the current
            // theme's placeholder colour.
            final String b4 = StringResources_androidKt.b(gapComposer, R.string.editor_quote_hint);
            final int n2 = 0;
            final int n3 = 0;
            final boolean enabled = this.$enabled;
            // The argument after enabled always gets the opposite value, so a disabled field
            // passes true there.
            final boolean b5 = !enabled;
            final int $maxLength = this.$maxLength;
            // Six inputs decide whether the text-change listener is rebuilt, each check running
            // because of |; $focusedState is captured but not checked.
            final boolean g4 = gapComposer.e($maxLength) | gapComposer.g(textFieldValue);
            final HapticFeedback $hapticFeedback = this.$hapticFeedback;
            final boolean i = g4 | gapComposer.i($hapticFeedback);
            final Function1 $onValueChange = this.$onValueChange;
            final boolean g5 = i | gapComposer.g($onValueChange);
            final ImmutableList $items = this.$items;
            final boolean g6 = g5 | gapComposer.g($items);
            final Function1 $onInput = this.$onInput;
            final boolean g7 = g6 | gapComposer.g($onInput);
            Object t6 = gapComposer.T();
            if (g7 || t6 == Composer.Companion.b) {
                t6 = new EditorTextLimitChangeListener($maxLength, textFieldValue, $onInput, $hapticFeedback, $onValueChange, $items, this.$focusedState, 3);
                gapComposer.t0(t6);
            }
            // The cached listener becomes the value-change callback, so edits pass through it
            // before reaching $onValueChange or $onInput.
            SimpleTextFieldKt.SimpleTextField(textFieldValue, (Function1) t6, a3, enabled, b5, this.$textStyle, keyboardOptions, keyboardActions, n2, n3, this.$visualTransformation, null, this.$interactionSource, null, null, b4, w, false, null, gapComposer, 0, 384, 420608);
        }
        else {
            // Taken when the check above is false; no modifiers, callbacks or field are built on
            // this pass.
            gapComposer.b0();
        }
        // Both branches end by returning Unit.a.
        return Unit.a;
    }
}
