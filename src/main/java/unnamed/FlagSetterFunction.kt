/*
 * Writes to a shared Ref.BooleanRef. Case 0 records whether the node, as a
 * ScrollableContainerNode, is enabled, unless the flag is already set, and returns whether
 * traversal should continue. The other cases only set the flag to true.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class FlagSetterFunction(val flag: Ref.BooleanRef, val caseIndex: Int) : (Any?) -> Any? {

	override fun invoke(node: Any?): Any? {
		when (caseIndex) {
			0 -> {
				val element = node as TraversableNode
				if (!flag.element) {
					val invoke = (element as ScrollableContainerNode).enabled
					flag.element = invoke
				}

				// Traversal goes on until an enabled container is found
				return !flag.element
			}
			1 -> {
				node as Void?
				flag.element = true
				return Unit
			}
			else -> {
				node as Void?
				flag.element = true
				return Unit
			}
		}
	}

}
