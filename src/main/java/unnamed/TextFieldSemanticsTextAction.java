/*
 * Text action for a TextFieldDecoratorModifierNode that takes an AnnotatedString and returns a
 * Boolean telling whether the text was applied. When editable is false it returns false in both
 * variants without touching the node.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsTextAction implements Function1 {

    public final int variant;

    public final TextFieldDecoratorModifierNode node;

    public final boolean editable;

    public TextFieldSemanticsTextAction(boolean z, TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.variant = i;
        this.editable = z;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnnotatedString text = (AnnotatedString) obj;
        // Variant 0 passes the text to j on the node's q; any other variant hands q and the text
        // to the static TransformedTextFieldState.k with false and 12. Both return true
        // afterwards.
        switch (this.variant) {
            case 0:
                if (!this.editable) {
                    return false;
                }
                this.node.q.j(text);
                return true;
            default:
                if (!this.editable) {
                    return false;
                }
                TransformedTextFieldState.k(this.node.q, text, false, 12);
                return true;
        }
    }
}
