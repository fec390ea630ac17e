/*
 * Kinds 0 and 1 return false for a null scope and otherwise delegate to a new instance of kind 2,
 * which compares the scope's text with that of the current layout result.
 */
package unnamed

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.text.TextLayoutResult

class TextLinkScopeCheck(@JvmField val scope: TextLinkScope?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Any kind other than 0 or 1 built with a null scope throws NullPointerException at the !!.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = this.scope
                return if (scope != null) TextLinkScopeCheck(scope, 2).invoke() as Boolean else false
            }
            1 -> {
                val scope = this.scope
                return if (scope != null) TextLinkScopeCheck(scope, 2).invoke() as Boolean else false
            }
            else -> {
                // Whether the scope's text is the text of the current layout result.
                val scope = this.scope!!
                val text = scope.b
                val layoutResult = (scope.a as SnapshotMutableStateImpl<*>).value as TextLayoutResult?
                return text == layoutResult?.a?.a
            }
        }
    }
}
