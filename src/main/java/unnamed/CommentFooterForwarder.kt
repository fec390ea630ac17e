/*
 * Passes one value to the footer view's listener: mode 0 sends it as a Point to long-click, other
 * modes as an Int to click.
 */
package unnamed

import android.graphics.Point
import ru.galnelio.osnova.view.listitem.comment.view.CommentFooterView

class CommentFooterForwarder(
    val view: CommentFooterView,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> view.listener?.onReactionsLongClick(it as Point)
            else -> view.listener?.onReactionClick(it as Int)
        }
    }
}
