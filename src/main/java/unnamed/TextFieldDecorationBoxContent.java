/*
 * Holds the sixteen values one decoration box call received and repeats that call when invoked
 * with a Composer and a boxed Integer. The constructor copies each argument into a final field.
 * invoke reads the fields into locals and passes them in the same positions, followed by the
 * Composer and two converted flag words. No field is reassigned after construction, so repeated
 * invocations make calls with identical arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose entry point that calls TextFieldImplKt.a again with every captured argument.
 */
public final class TextFieldDecorationBoxContent implements Function2 {

    public final TextFieldType type;

    public final CharSequence text;

    public final Function2 innerTextField;

    /**
     * Only the Attached kind of TextFieldLabelPosition can be stored here, and it is forwarded
     * unchanged.
     */
    public final TextFieldLabelPosition.Attached labelPosition;

    public final Function3 label;

    public final Function2 placeholder;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final boolean singleLine;

    public final boolean enabled;

    public final InteractionSource interactionSource;

    public final PaddingValues contentPadding;

    public final TextFieldColors colors;

    public final Function2 container;

    /**
     * Flags from the captured call. invoke sets bit 0 before updateChangedFlags, so a stored 6 is
     * converted as 7.
     */
    public final int changed;

    /**
     * Converted by updateChangedFlags exactly as stored, with no bit added.
     */
    public final int changed1;

    /**
     * The arguments are passed to TextFieldImplKt.a positionally in this exact order, so
     * reordering these parameters changes which value reaches which slot.
     */
    public TextFieldDecorationBoxContent(TextFieldType type, CharSequence text, Function2 innerTextField, TextFieldLabelPosition.Attached labelPosition, Function3 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine, boolean enabled, InteractionSource interactionSource, PaddingValues contentPadding, TextFieldColors colors, Function2 container, int changed, int changed1) {
        this.type = type;
        this.text = text;
        this.innerTextField = innerTextField;
        this.labelPosition = labelPosition;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.container = container;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        TextFieldType type = this.type;
        CharSequence text = this.text;
        Function2 innerTextField = this.innerTextField;
        TextFieldLabelPosition.Attached labelPosition = this.labelPosition;
        Function3 label = this.label;
        Function2 placeholder = this.placeholder;
        Function2 leadingIcon = this.leadingIcon;
        Function2 trailingIcon = this.trailingIcon;
        boolean singleLine = this.singleLine;
        boolean enabled = this.enabled;
        InteractionSource interactionSource = this.interactionSource;
        PaddingValues contentPadding = this.contentPadding;
        TextFieldColors colors = this.colors;
        Function2 container = this.container;
        // Bit 0 is set on the first changed mask before updateChangedFlags, while changed1 is
        // passed through without it.
        TextFieldImplKt.a(type, text, innerTextField, labelPosition, label, placeholder, leadingIcon, trailingIcon, singleLine, enabled, interactionSource, contentPadding, colors, container, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        // The call's effects happen through the Composer, so the result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
