/*
 * Routes events from a CommentInputView to its listener, and kind picks which listener method a
 * given event reaches. The View-taking kinds ignore the view itself and use a safe call, so
 * nothing happens while the listener is null. Kind 4 forwards a Point to
 * CommentInputView.handlePoint and returns whatever that produces.
 */
package unnamed

import android.graphics.Point
import android.view.View
import ru.galnelio.osnova.view.widget.comments.CommentInputView

class CommentInputActionHandler(
    private val inputView: CommentInputView,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val v = p1 as View
                inputView.listener?.onInputMentionClick()
                Unit
            }
            1 -> {
                val v = p1 as View
                inputView.listener?.onInputDismissed()
                Unit
            }
            2 -> {
                val v = p1 as View
                inputView.listener?.onInputGifClick()
                Unit
            }
            3 -> {
                val v = p1 as View
                inputView.listener?.onInputImageClick()
                Unit
            }
            4 -> CommentInputView.handlePoint(inputView, p1 as Point)
            5 -> {
                val v = p1 as View
                inputView.listener?.onInputSendClick()
                Unit
            }
            else -> {
                // Every kind above 5 expects an Int index, where 0 calls onInputDismissed, 1 calls
                // onInputGifClick and 2 calls onInputImageClick. Any other index is ignored.
                when (p1 as Int) {
                    0 -> inputView.listener?.onInputDismissed()
                    1 -> inputView.listener?.onInputGifClick()
                    2 -> inputView.listener?.onInputImageClick()
                }
                Unit
            }
        }
    }
}
