/*
 * Two suppliers bound to one ScrollableNode. Variant 0 returns the node's n field. Other variants
 * work out a result for the current focus: they return null as soon as a check on the node's focus
 * target fails. If the target's own state passes b(), they return its q1 result. Otherwise they
 * fall back to the focus owner's node from h().
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.jvm.functions.Function0;

public final class FocusBoundsSupplier implements Function0 {

    public final int variant;
    public final ScrollableNode node;

    public FocusBoundsSupplier(ScrollableNode scrollableNode, int variant) {
        this.variant = variant;
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.node.n;
            default:
                ScrollableNode scrollableNode = this.node;
                FocusTargetModifierNode focusTargetModifierNode = scrollableNode.s0;
                // Checked first, so an unset a.n flag returns null before any focus state is read.
                if (!((Modifier.Node) focusTargetModifierNode).a.n) {
                    return null;
                }
                FocusTargetNode focusTargetNode = (FocusTargetNode) focusTargetModifierNode;
                FocusStateImpl focusState = focusTargetNode.s1();
                // A state for which a() is false also gives null.
                if (!focusState.a()) {
                    return null;
                }
                if (focusState.b()) {
                    return ((FocusTargetNode) focusTargetModifierNode).q1(null);
                }
                // Otherwise use the bounds of the owner's currently focused node
                FocusTargetNode activeNode = ((FocusOwnerImpl) DelegatableNodeKt.h(focusTargetModifierNode).getFocusOwner()).h();
                if (activeNode != null) {
                    // The fallback passes f of the scrollable node's focus target into q1, unlike
                    // the direct case above, which passes null. The result is null when h() finds
                    // no node.
                    return activeNode.q1(DelegatableNodeKt.f(focusTargetModifierNode));
                }
                return null;
        }
    }
}
