/*
 * Draws a toolbar text field as a Function2 over a composer and a changed mask.
 * SimpleTextFieldWithText gets value, onValueChange, a placeholder resolved from text, theme
 * colors and a remembered interaction source. A remembered FocusRequester is put on the field's
 * modifier. A cached ToolbarTextFieldItemKt$ToolbarTextFieldItem$1$1$1 effect, keyed on
 * requestFocus and the current focus value, receives the same requester and focus state.
 */
package ru.galnelio.core_common.compose.toolbar.model;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.textField.SimpleTextFieldKt;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.core_utils.text.Text;
import ru.galnelio.core_utils.text.ktx.TextExtensionsKt;

import unnamed.MiscUtils;

public final class ToolbarTextFieldItemContent implements Function2 {
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final boolean requestFocus;
    public final Text text;
    public final String value;

    public ToolbarTextFieldItemContent(Modifier modifier, Text text, String value, Function1 onValueChange, boolean requestFocus) {
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.onValueChange = onValueChange;
        this.requestFocus = requestFocus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        GapComposer gapComposer = (GapComposer) composer;
        // Y is given true when bit 0 of changed is set or its low two bits differ from 2.
        // Otherwise b0 runs instead of the body.
        if (gapComposer.Y(changed & 1, (changed & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Object cachedRequester = gapComposer.T();
            Composer.Companion.getClass();
            Object empty = Composer.Companion.b;
            // A FocusRequester is built only when T() returns the same object as
            // Composer.Companion.b, and the new one is handed to t0. Otherwise the object T()
            // returned is reused, so the field modifier and the effect share one requester across
            // passes.
            if (cachedRequester == empty) {
                cachedRequester = new FocusRequester();
                gapComposer.t0(cachedRequester);
            }
            FocusRequester focusRequester = (FocusRequester) cachedRequester;
            Object cachedSource = gapComposer.T();
            if (cachedSource == empty) {
                // The interaction source follows the same create-once pattern. The one instance
                // goes both to FocusInteractionKt.a and to the text field, so the focus state is
                // read from the source the field receives.
                cachedSource = InteractionSourceKt.a();
                gapComposer.t0(cachedSource);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) cachedSource;
            MutableState isFocusedState = FocusInteractionKt.a(mutableInteractionSource, gapComposer, 6);
            Modifier fieldModifier = FocusRequesterModifierKt.a(PaddingKt.i(this.modifier, 0.0f, 0.0f, 3), focusRequester);
            // The text color comes from MiscUtils.themeColor and the placeholder color from the
            // color scheme, both read again on each pass.
            TextStyle textStyle = TextStyle.a(TextStyleKt.mediumTitle, MiscUtils.themeColor(AppTheme.INSTANCE, gapComposer), 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            long placeholderColor = AppTheme.resolveColorScheme((Composer) gapComposer).getPlaceholderColor();
            String placeholder = TextExtensionsKt.resolveString(this.text, gapComposer);
            SimpleTextFieldKt.SimpleTextFieldWithText(this.value, this.onValueChange, fieldModifier, false, false, textStyle, null, null, 1, 0, null, null, mutableInteractionSource, null, null, placeholder, placeholderColor, false, null, (Composer) gapComposer, 100663296, 384, 421592);
            boolean shouldRequestFocus = this.requestFocus;
            Boolean requestFocusKey = Boolean.valueOf(shouldRequestFocus);
            Boolean isFocused = (Boolean) isFocusedState.getValue();
            // The non-short-circuit | makes both h and g run on every pass, even when the first
            // already returns true.
            boolean invalid = gapComposer.h(shouldRequestFocus) | gapComposer.g(isFocusedState);
            Object cachedEffect = gapComposer.T();
            // A new effect object replaces the cached one whenever either check reports a
            // difference, so the stored effect holds the current requestFocus and isFocusedState.
            if (invalid || cachedEffect == empty) {
                cachedEffect = new ToolbarTextFieldItemKt$ToolbarTextFieldItem$1$1$1(shouldRequestFocus, focusRequester, isFocusedState, null);
                gapComposer.t0(cachedEffect);
            }
            EffectsKt.f(requestFocusKey, isFocused, (Function2) cachedEffect, gapComposer);
        } else {
            gapComposer.b0();
        }
        return Unit.INSTANCE;
    }
}
