/*
 * Bundles several actions of a text field decorator node into one Function0, with mode choosing
 * which action runs on invoke. Some modes return Unit, some return Boolean.TRUE, and others return
 * a value read from the node, such as its text as a String or its receive-content configuration.
 * Callers must expect the return type of the mode they built. Every branch acts on the node
 * captured at construction.
 */
package unnamed;

import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorAction implements Function0 {
    public final int mode;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorAction(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.mode = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        switch (i) {
            case 0:
                DelegatableNodeKt.d(textFieldDecoratorModifierNode);
                return Unit.INSTANCE;
            case 1:
                DelegatableNodeKt.d(textFieldDecoratorModifierNode);
                return Unit.INSTANCE;
            case 2:
                return ReceiveContentConfigurationKt.a(textFieldDecoratorModifierNode);
            case 3:
                // A non-null receive-content configuration selects TextFieldDecoratorModifierKt.b
                // and a null one selects a.
                return ReceiveContentConfigurationKt.a(textFieldDecoratorModifierNode) != null ? TextFieldDecoratorModifierKt.b : TextFieldDecoratorModifierKt.a;
            case 4:
                return textFieldDecoratorModifierNode.t1(textFieldDecoratorModifierNode.v.b());
            case 5:
                // Reads the current text through the node's q state at call time and returns it as
                // a String.
                return textFieldDecoratorModifierNode.q.a.c().c.toString();
            case 6:
                // When s1 is false, the focusable node's focus target goes to r0, but only if its
                // n flag is set; when s1 is true, the keyboard controller's b runs instead. Both
                // paths report TRUE.
                if (!textFieldDecoratorModifierNode.s1()) {
                    FocusableNode focusableNode = textFieldDecoratorModifierNode.z;
                    if (focusableNode.n) {
                        FocusTargetModifierNode.r0(focusableNode.v);
                    }
                } else {
                    ((DelegatingSoftwareKeyboardController) textFieldDecoratorModifierNode.u1()).b();
                }
                return Boolean.TRUE;
            case 7:
                // Same focus step as mode 6 but with no keyboard call; the toolbar state is then
                // set to Selection either way.
                if (!textFieldDecoratorModifierNode.s1()) {
                    FocusableNode focusableNode2 = textFieldDecoratorModifierNode.z;
                    if (focusableNode2.n) {
                        FocusTargetModifierNode.r0(focusableNode2.v);
                    }
                }
                textFieldDecoratorModifierNode.s.G(TextToolbarState.Selection);
                return Boolean.TRUE;
            case 8:
                // A non-null H sends the call to the keyboard controller; otherwise v1 runs with
                // true.
                if (textFieldDecoratorModifierNode.H != null) {
                    ((DelegatingSoftwareKeyboardController) textFieldDecoratorModifierNode.u1()).b();
                } else {
                    textFieldDecoratorModifierNode.v1(true);
                }
                return Unit.INSTANCE;
            default:
                textFieldDecoratorModifierNode.s.G(TextToolbarState.Selection);
                return Unit.INSTANCE;
        }
    }
}
