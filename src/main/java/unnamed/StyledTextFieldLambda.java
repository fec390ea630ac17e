/*
 * Serves two composable bodies behind one Function2, chosen by the constructor used. Mode 1
 * forwards a stored set of text-field arguments to textFieldDefaults.b. Mode 0 composes a styled
 * field itself, building its modifier chain, keyboard options and three cached callbacks before
 * calling SimpleTextField. The modes share the fields and store different types in them, so invoke
 * casts each field back to the type its mode stored.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardCapitalization;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.ktx.LineHeightInDpKt;
import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_common.compose.textField.SimpleTextFieldKt;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.core_utils.textfield.StyleVisualTransformation;

public final class StyledTextFieldLambda implements Function2 {
    /**
     * The first constructor sets 0 and the second sets 1; invoke treats any value other than 0
     * like 1.
     */
    public final int mode;

    /**
     * Field names do not describe their contents. A field's type in each mode is fixed by that
     * mode's constructor and read back by the matching branch of invoke, so any new use of a field
     * must change both.
     */
    public final Function onFocusChanged;
    public final boolean enabled;
    public final Object options;
    public final Function onValueChange;
    public final Object shape;
    public final int changedFlags;
    public final Object primary;
    public final Object text;
    public final Function onFocusChange;
    public final Object transformation;
    public final Object feedback;
    public final Object colors;
    public final Object padding;
    public final Object content;

    /**
     * In mode 0, primary holds the FocusRequester, text and onFocusChange hold the two Function0
     * callbacks, and transformation holds the TextFieldValue. Feedback holds the HapticFeedback,
     * options the ImmutableList, shape the StyleVisualTransformation, colors the interaction
     * source, and padding and content two MutableState objects.
     */
    public StyledTextFieldLambda(final FocusRequester primary, final Function0 text, final Function0 onFocusChange, final boolean enabled, final TextFieldValue transformation, final int changedFlags, final HapticFeedback feedback, final Function1 onFocusChanged, final ImmutableList options, final Function1 onValueChange, final StyleVisualTransformation shape, final MutableInteractionSource colors, final MutableState padding, final MutableState content) {
        this.mode = 0;
        this.primary = primary;
        this.text = text;
        this.onFocusChange = onFocusChange;
        this.enabled = enabled;
        this.transformation = transformation;
        this.changedFlags = changedFlags;
        this.feedback = feedback;
        this.onFocusChanged = onFocusChanged;
        this.options = options;
        this.onValueChange = onValueChange;
        this.shape = shape;
        this.colors = colors;
        this.padding = padding;
        this.content = content;
    }

    /**
     * In mode 1, text holds the value string and onFocusChange the inner text-field lambda.
     * onFocusChanged, onValueChange and options hold three Function2 slots in that order, and
     * content holds the container lambda.
     */
    public StyledTextFieldLambda(final TextFieldDefaults primary, final String text, final Function2 onFocusChange, final boolean enabled, final VisualTransformation transformation, final InteractionSource feedback, final Function2 onFocusChanged, final Function2 onValueChange, final Function2 options, final Shape shape, final TextFieldColors colors, final PaddingValuesImpl padding, final Function2 content, final int changedFlags) {
        this.mode = 1;
        this.primary = primary;
        this.text = text;
        this.onFocusChange = onFocusChange;
        this.enabled = enabled;
        this.transformation = transformation;
        this.feedback = feedback;
        this.onFocusChanged = onFocusChanged;
        this.onValueChange = onValueChange;
        this.options = options;
        this.shape = shape;
        this.colors = colors;
        this.padding = padding;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.mode) {
            default: {
                final TextFieldDefaults textFieldDefaults = (TextFieldDefaults) this.primary;
                final String value = (String) this.text;
                final Function2 innerTextField = (Function2) this.onFocusChange;
                final VisualTransformation visualTransformation = (VisualTransformation) this.transformation;
                final InteractionSource interactionSource = (InteractionSource) this.feedback;
                final Function2 firstSlot = (Function2) this.onFocusChanged;
                final Function2 secondSlot = (Function2) this.onValueChange;
                final Function2 thirdSlot = (Function2) this.options;
                final Shape containerShape = (Shape) this.shape;
                final TextFieldColors textFieldColors = (TextFieldColors) this.colors;
                final PaddingValuesImpl contentPadding = (PaddingValuesImpl) this.padding;
                final Function2 container = (Function2) this.content;
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                final TextFieldDefaults defaultsInstance = TextFieldDefaults.INSTANCE;
                // The lowest bit is set before updateChangedFlags, the bit mode 0 reads as its
                // force flag; for example, flags 4 become 5.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // All twelve stored values go out with the composer and the updated flags; enabled
                // comes straight from the primitive field.
                textFieldDefaults.b(value, innerTextField, this.enabled, visualTransformation, interactionSource, firstSlot, secondSlot, thirdSlot, containerShape, textFieldColors, contentPadding, container, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final FocusRequester focusRequester = (FocusRequester) this.primary;
                final Function0 focusCallback = (Function0) this.text;
                final Function0 doneCallback = (Function0) this.onFocusChange;
                final TextFieldValue textFieldValue = (TextFieldValue) this.transformation;
                final HapticFeedback hapticFeedback = (HapticFeedback) this.feedback;
                final Function1 valueCallback = (Function1) this.onFocusChanged;
                final ImmutableList list = (ImmutableList) this.options;
                final Function1 changeCallback = (Function1) this.onValueChange;
                final StyleVisualTransformation styleVisualTransformation = (StyleVisualTransformation) this.shape;
                final MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.colors;
                final MutableState mutableState = (MutableState) this.padding;
                final MutableState mutableState2 = (MutableState) this.content;
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;
                // The low two bits decide whether the body may be skipped. With changed 2 (binary
                // 10), shouldCompose is false, and with forceFlag 0 shouldExecute can let the
                // composer skip to the group end; changed 0 or 3 sets shouldCompose.
                final boolean shouldCompose = (changed & 3) != 2;
                final int forceFlag = changed & 1;
                final GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
                    final OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // The subhead style, recoloured from the theme, feeds both the text and the
                    // height given to SizeKt.b, so a style change moves both together.
                    final TextStyle style = ComposeJvmAliases.copy(TextStyleKt.subhead, MiscUtils.themeColor(AppTheme.INSTANCE, gapComposer));
                    final Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    final Dp.Companion dpCompanion = Dp.Companion;
                    // The padding call gets 16 as its third value and 0 for the other three.
                    final Modifier sized = SizeKt.b(ComposeJvmAliases.padding(modifier, 0.0F, 0.0F, 16, 0.0F), 0.0F, LineHeightInDpKt.lineHeightInDp(style, gapComposer), 1);
                    Color.Companion.getClass();
                    // The transparent rectangle background is added before the focus requester is
                    // attached, and the focus-change handler below is chained onto the result.
                    final Modifier focusable = FocusRequesterModifierKt.a(ComposeJvmAliases.background(sized, ComposeJvmAliases.getTransparent(), RectangleShapeKt.getRectangleShape()), focusRequester);
                    // The focus handler is cached in the composition. It is rebuilt only when
                    // focusCallback changed or the slot equals Composer.Companion.getEmpty(). mutableState
                    // is not part of that check, so a new state object is not picked up until
                    // focusCallback changes.
                    final boolean focusCallbackChanged = gapComposer.changed(focusCallback);
                    // rememberedValue reads the next slot in order. This slot and the two below
                    // must keep their order, or each handler would be read back from another
                    // handler's slot.
                    Object focusHandler = gapComposer.rememberedValue();
                    final Composer.Companion composerCompanion = Composer.Companion;
                    rememberFocusHandler: {
                        if (!focusCallbackChanged) {
                            composerCompanion.getClass();
                            if (focusHandler != Composer.Companion.getEmpty()) {
                                break rememberFocusHandler;
                            }
                        }
                        // Built once per change of focusCallback and stored back into the same
                        // slot it was read from.
                        focusHandler = new FocusChangeLambda(focusCallback, mutableState, 4);
                        gapComposer.updateRememberedValue(focusHandler);
                    }
                    final Modifier focusModifier = FocusChangedModifierKt.a(focusable, (Function1) focusHandler);
                    KeyboardCapitalization.Companion.getClass();
                    final int capitalization = KeyboardCapitalization.f;
                    ImeAction.Companion.getClass();
                    final int imeAction = ImeAction.i;
                    KeyboardType.Companion.getClass();
                    final int keyboardType = KeyboardType.c;
                    // Rebuilt on every pass, unlike the three callbacks, since its arguments are
                    // all constants.
                    final KeyboardOptions keyboardOptions = new KeyboardOptions(capitalization, keyboardType, imeAction, 114);
                    final boolean doneCallbackChanged = gapComposer.changed(doneCallback);
                    Object doneHandler = gapComposer.rememberedValue();
                    rememberDoneHandler: {
                        if (!doneCallbackChanged) {
                            composerCompanion.getClass();
                            if (doneHandler != Composer.Companion.getEmpty()) {
                                break rememberDoneHandler;
                            }
                        }
                        // Rebuilt only when doneCallback changed or the slot is empty. The stored
                        // handler then goes into the third position of KeyboardActions, with null
                        // in the first two.
                        doneHandler = new KeyboardActionLambda(7, doneCallback);
                        gapComposer.updateRememberedValue(doneHandler);
                    }
                    final Function1 onDone = (Function1) doneHandler;
                    final KeyboardActions keyboardActions = new KeyboardActions(null, null, onDone, 59);
                    final long hintColor = AppTheme.colors(gapComposer).getHintColor();
                    // The hint text and hint colour are read on every pass rather than cached in a
                    // slot.
                    final String hint = StringResources_androidKt.stringResource(2132017684, gapComposer, 0);
                    final boolean enabled = this.enabled;
                    // The field receives both enabled and its negation, in adjacent argument
                    // positions.
                    final boolean disabled = !enabled;
                    final int changedFlags = this.changedFlags;
                    // Six keys decide the rebuild: changedFlags, textFieldValue, hapticFeedback
                    // compared by instance, and the two callbacks and the list compared by
                    // equality. mutableState2 is captured by the listener but is not among them.
                    final boolean valueInputsChanged = gapComposer.changed(changedFlags) | gapComposer.changed(textFieldValue) | gapComposer.changedInstance(hapticFeedback)
                            | gapComposer.changed(valueCallback) | gapComposer.changed(list) | gapComposer.changed(changeCallback);
                    Object valueHandler = gapComposer.rememberedValue();
                    rememberValueHandler: {
                        if (!valueInputsChanged) {
                            composerCompanion.getClass();
                            if (valueHandler != Composer.Companion.getEmpty()) {
                                break rememberValueHandler;
                            }
                        }
                        // The listener captures the current textFieldValue and changedFlags along
                        // with the callbacks, feedback, list and mutableState2. A new value must
                        // therefore rebuild the listener for it to see that value.
                        final EditorTextLimitChangeListener listener = new EditorTextLimitChangeListener(changedFlags, textFieldValue, changeCallback, hapticFeedback, valueCallback, list, mutableState2, 2);
                        gapComposer.updateRememberedValue(listener);
                        valueHandler = listener;
                    }
                    // The cached listener, not changeCallback itself, is handed to SimpleTextField
                    // as its Function1 argument, next to the current value.
                    SimpleTextFieldKt.SimpleTextField(textFieldValue, (Function1) valueHandler, focusModifier, enabled, disabled, style, keyboardOptions, keyboardActions, 0, 0,
                            styleVisualTransformation, null, mutableInteractionSource, null, null, hint, hintColor, false, null, gapComposer, 0, 384, 420608);
                } else {
                    // When nothing forces a run and the flags allow a skip, the whole body is
                    // skipped, including the remembered slots.
                    gapComposer.skipToGroupEnd();
                }
                // Both paths return Unit, so callers see no difference between a skipped pass and
                // a composed one.
                return Unit.INSTANCE;
            }
        }
    }
}
