/*
 * Traversal callback that moves insets between InsetsConsumingModifierNode instances: mode 0
 * copies this node's p into each descendant's o, calling o1 only on change, and any other mode
 * sets this node's o from an ancestor's p.
 */
package unnamed

import androidx.compose.foundation.layout.InsetsConsumingModifierNode
import androidx.compose.ui.node.TraversableNode

class WindowInsetsUpdater(private val node: InsetsConsumingModifierNode, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when(mode) {
            0 -> {
                // Push this node's insets down to a descendant consuming node.
                val node = obj as InsetsConsumingModifierNode
                val parentInsets = this.node.p
                if (node.o != parentInsets) {
                    node.o = parentInsets
                    node.o1()
                }
                // Skipping the subtree leaves deeper nodes untouched by this pass.
                TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                // Take the insets of an ancestor consuming node.
                obj as InsetsConsumingModifierNode
                this.node.o = obj.p
                false
            }
        }
    }
}
