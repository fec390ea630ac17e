/*
 * Captures the slot lambdas, layout inputs and two change-flag words of an OutlinedTextFieldKt.b
 * call, and replays that call with the Composer passed to invoke. Slots such as leading, trailing,
 * prefix, suffix and supporting are forwarded as stored, so whether each one may be null is
 * decided by the callee. The second invoke argument is not read.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldLayoutContent implements Function2 {
    public final Function3 container;
    public final PaddingValues contentPadding;
    public final Function2 input;
    public final Function2 labelContent;
    public final TextFieldLabelPosition.Attached labelPosition;
    /**
     * Forwarded without being sampled here; the callee decides when to read it.
     */
    public final FloatProducer labelProgress;
    public final Function2 leading;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 trailing;
    public final boolean isError;
    public final Modifier modifier;
    public final Function1 onLayout;
    /**
     * Typed as ComposableLambdaImpl, unlike the other slots, which are held as plain Function2 or
     * Function3.
     */
    public final ComposableLambdaImpl placeholder;
    public final Function2 supporting;
    /**
     * First flag word; invoke adds bit 0 to this one only.
     */
    public final int changed;
    /**
     * Second flag word; invoke only passes it through updateChangedFlags.
     */
    public final int changed1;

    /**
     * Parameter order matches the OutlinedTextFieldKt.b call in invoke. The flag words come last,
     * after contentPadding.
     */
    public OutlinedTextFieldLayoutContent(Modifier modifier, Function2 input, Function3 container, Function2 leading, Function2 trailing, Function2 prefix, Function2 suffix, Function2 supporting, boolean isError, TextFieldLabelPosition.Attached labelPosition, FloatProducer labelProgress, Function1 onLayout, ComposableLambdaImpl placeholder, Function2 labelContent, PaddingValues contentPadding, int changed, int changed1) {
        this.modifier = modifier;
        this.input = input;
        this.container = container;
        this.leading = leading;
        this.trailing = trailing;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supporting = supporting;
        this.isError = isError;
        this.labelPosition = labelPosition;
        this.labelProgress = labelProgress;
        this.onLayout = onLayout;
        this.placeholder = placeholder;
        this.labelContent = labelContent;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Modifier modifier = this.modifier;
        Function2 input = this.input;
        Function3 container = this.container;
        Function2 leading = this.leading;
        Function2 trailing = this.trailing;
        Function2 prefix = this.prefix;
        Function2 suffix = this.suffix;
        Function2 supporting = this.supporting;
        boolean isError = this.isError;
        TextFieldLabelPosition.Attached attached = this.labelPosition;
        FloatProducer floatProducer = this.labelProgress;
        Function1 onLayout = this.onLayout;
        ComposableLambdaImpl composableLambdaImpl = this.placeholder;
        Function2 labelContent = this.labelContent;
        PaddingValues paddingValues = this.contentPadding;
        // changed gets the force bit, so a stored 0 becomes 1; changed1 is only normalised.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Several slots share the Function2 type, so swapping any two of them here would compile
        // but render the wrong content.
        OutlinedTextFieldKt.b(modifier, input, container, leading, trailing, prefix, suffix, supporting, isError, attached, floatProducer, onLayout, composableLambdaImpl, labelContent, paddingValues, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
