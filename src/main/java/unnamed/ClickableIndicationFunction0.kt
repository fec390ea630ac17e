/*
 * Two lambdas for a clickable Compose node, chosen by caseIndex. Case 0 reads the current
 * indication from the composition local and stores it on the node as an IndicationNodeFactory. If
 * it replaced a different, non-null factory, it may drop the old indication node and call x1. Any
 * other case invokes the node's callback w and returns true.
 */
package unnamed

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ClickableIndicationFunction0(val node: AbstractClickableNode, val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val currentValue = CompositionLocalConsumerModifierNodeKt.a(node, IndicationKt.a) as Indication
                // Any other Indication type is reported through InlineClassHelperKt.a, with the
                // offending instance in the message, before the cast below.
                if (currentValue !is IndicationNodeFactory) {
                    InlineClassHelperKt.a(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + currentValue
                    )
                }
                val it = node
                val previousIndicationNodeFactory = it.y
                it.y = currentValue as IndicationNodeFactory
                // Only a real change triggers a reset. On first assignment, when the previous
                // factory is null, or when the same factory is provided again, the existing
                // indication node is left alone.
                if (previousIndicationNodeFactory != null && currentValue != previousIndicationNodeFactory) {
                    val indicationNode = it.A
                    // The reset runs when an indication node exists, or when there is none and H
                    // is false. With no node and H true, only the new factory is stored.
                    if (indicationNode != null || !it.H) {
                        if (indicationNode != null) {
                            it.o1(indicationNode)
                        }
                        it.A = null
                        it.x1()
                    }
                }
                Unit
            }
            else -> {
                // The result is always true, whatever w does.
                node.w.invoke()
                true
            }
        }
    }
}
