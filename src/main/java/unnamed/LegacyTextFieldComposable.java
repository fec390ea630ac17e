/*
 * Runs a caller-supplied three-argument content function and passes it a remembered composable
 * lambda that wraps a freshly built instance of g. That instance gets the text field state, style,
 * line limits, scroller position, value, visual transformation, four modifiers, bring-into-view
 * requester, selection manager, enabled and read-only flags, value-change callback, offset mapping
 * and density, all captured at construction. Invoke follows the Compose skip check: it only
 * rebuilds g and calls the content when the group executes, and otherwise keeps the earlier
 * output.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LegacyTextFieldComposable implements Function2 {
    /**
     * The content function is called once per executing composition. Its arguments are the wrapped
     * lambda, the composer and the boxed value 6.
     */
    public final Function3 content;
    public final LegacyTextFieldState state;
    public final TextStyle textStyle;
    /**
     * minLines and maxLines are not checked here; they reach g exactly as given.
     */
    public final int minLines;
    public final int maxLines;
    public final TextFieldScrollerPosition scrollerPosition;
    public final TextFieldValue value;
    public final VisualTransformation visualTransformation;
    /**
     * Four separate modifiers are kept and passed to g in this order. Swapping them in the
     * constructor call would send each modifier to the wrong slot.
     */
    public final Modifier textModifier;
    public final Modifier decorationModifier;
    public final Modifier innerModifier;
    public final Modifier placeholderModifier;
    public final BringIntoViewRequester bringIntoViewRequester;
    public final TextFieldSelectionManager selectionManager;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * The value-change callback is only forwarded to g and is never called directly by this class.
     */
    public final Function1 onValueChange;
    public final OffsetMapping offsetMapping;
    public final Density density;

    public LegacyTextFieldComposable(Function3 function3, LegacyTextFieldState legacyTextFieldState, TextStyle textStyle, int i, int i2, TextFieldScrollerPosition textFieldScrollerPosition, TextFieldValue textFieldValue, VisualTransformation visualTransformation, Modifier modifier, Modifier modifier2, Modifier modifier3, Modifier modifier4, BringIntoViewRequester bringIntoViewRequester, TextFieldSelectionManager textFieldSelectionManager, boolean z, boolean z2, Function1 function1, OffsetMapping offsetMapping, Density density) {
        this.content = function3;
        this.state = legacyTextFieldState;
        this.textStyle = textStyle;
        this.minLines = i;
        this.maxLines = i2;
        this.scrollerPosition = textFieldScrollerPosition;
        this.value = textFieldValue;
        this.visualTransformation = visualTransformation;
        this.textModifier = modifier;
        this.decorationModifier = modifier2;
        this.innerModifier = modifier3;
        this.placeholderModifier = modifier4;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.selectionManager = textFieldSelectionManager;
        this.enabled = z;
        this.readOnly = z2;
        this.onValueChange = function1;
        this.offsetMapping = offsetMapping;
        this.density = density;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        GapComposer gapComposer = (GapComposer) composer;
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 2 with bit 0 clear lets the composer skip, while changed = 1 or 3 always runs
        // the body.
        if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            // g is constructed again each time the group executes. It receives every captured
            // field except the content function, in the constructor's order.
            androidx.compose.foundation.text.g innerContent = new androidx.compose.foundation.text.g(this.state, this.textStyle, this.minLines, this.maxLines, this.scrollerPosition, this.value, this.visualTransformation, this.textModifier, this.decorationModifier, this.innerModifier, this.placeholderModifier, this.bringIntoViewRequester, this.selectionManager, this.enabled, this.readOnly, this.onValueChange, this.offsetMapping, this.density);
            // The value is boxed because the content function takes Object arguments.
            Integer num = 6;
            // rememberComposableLambda keeps one lambda instance at this call site across
            // recompositions and points it at the new g. The content therefore receives a stable
            // function object whose behaviour follows the latest captured values.
            this.content.d(ComposableLambdaKt.rememberComposableLambda(-44346382, true, innerContent, gapComposer, 54), gapComposer, num);
        } else {
            // When skipped, the content function is not called and the previously emitted text
            // field stays in place.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
