/*
 * Maps a reply view click to its listener: code 0 reports a delete click, and any other code calls
 * vibrate on the clicked view then reports a reply click; a null listener gets nothing.
 */
package unnamed

import android.view.View
import ru.galnelio.core_utils.vibration.vibrate
import ru.galnelio.osnova.view.widget.comments.CommentReplyView

class CommentReplyClickHandler(
    @JvmField val replyView: CommentReplyView,
    @JvmField val actionId: Int
) : Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        val view = args as View
        when (actionId) {
            0 -> {
                replyView.listener?.onReplyDeleteClicked()
            }
            1 -> {
                vibrate(view)
                replyView.listener?.onReplyClicked()
            }
            else -> {
                vibrate(view)
                replyView.listener?.onReplyClicked()
            }
        }

        return Unit
    }
}
