/*
 * A Function0 holding a text-field semantics node, where kind decides which node operation runs
 * when it is invoked. Kinds 0 and 4 call DelegatableNodeKt.d on the node and return Unit. Kinds 1,
 * 2, 3, 5 and 6, and the default branch, act on fields of the node and return Boolean.TRUE.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.ImeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldSemanticsAction implements Function0 {
    public final int kind;
    public final CoreTextFieldSemanticsModifierNode semanticsNode;

    public TextFieldSemanticsAction(final CoreTextFieldSemanticsModifierNode semanticsNode, final int kind) {
        this.kind = kind;
        this.semanticsNode = semanticsNode;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind below 0 or above 6 lands here. If textFieldState.b() is false, the node's
            // focus requester is passed to FocusRequester.b. Otherwise, unless readOnly is set, b
            // is called on the keyboard controller when one is present. Every outcome returns
            // TRUE.
            default: {
                final CoreTextFieldSemanticsModifierNode semanticsNode = this.semanticsNode;
                final LegacyTextFieldState textFieldState = semanticsNode.s;
                final FocusRequester focusRequester = semanticsNode.z;
                final boolean readOnly = semanticsNode.t;
                if (!textFieldState.b()) {
                    FocusRequester.b(focusRequester);
                }
                else if (!readOnly) {
                    final SoftwareKeyboardController keyboardController = textFieldState.c;
                    // A null controller makes this branch do nothing. A controller of any other
                    // SoftwareKeyboardController type throws on the cast below.
                    if (keyboardController != null) {
                        ((DelegatingSoftwareKeyboardController)keyboardController).b();
                    }
                }
                return Boolean.TRUE;
            }
            case 6: {
                final CoreTextFieldSemanticsModifierNode semanticsNode = this.semanticsNode;
                final ImeActionHandler imeActionHandler = semanticsNode.s.w;
                final int imeActionValue = semanticsNode.y.e;
                // The raw int value is wrapped in ImeAction so the handler receives the typed
                // action.
                imeActionHandler.invoke(new ImeAction(imeActionValue));
                return Boolean.TRUE;
            }
            case 5: {
                this.semanticsNode.x.y();
                return Boolean.TRUE;
            }
            case 4: {
                DelegatableNodeKt.d(this.semanticsNode);
                return Unit.INSTANCE;
            }
            case 3: {
                this.semanticsNode.x.m();
                return Boolean.TRUE;
            }
            case 2: {
                // Cases 2 and 1 both pass true, to k and o respectively, on the same x field of
                // the node.
                this.semanticsNode.x.k(true);
                return Boolean.TRUE;
            }
            case 1: {
                this.semanticsNode.x.o(true);
                return Boolean.TRUE;
            }
            case 0: {
                DelegatableNodeKt.d(this.semanticsNode);
                return Unit.INSTANCE;
            }
        }
    }
}
