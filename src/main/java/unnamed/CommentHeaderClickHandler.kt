/*
 * Handles a click on a comment header: op 0 vibrates the clicked view and then calls the header
 * listener's goToOriginal, while op 1 and every other op call goToSubsite.
 */
package unnamed

import android.view.View
import ru.galnelio.core_utils.vibration.vibrate
import ru.galnelio.osnova.view.listitem.comment.view.CommentHeaderView

class CommentHeaderClickHandler(val headerView: CommentHeaderView, val opId: Int) : (View) -> Unit {
    override fun invoke(view: View) {
      when (opId) {
        0 -> {
          view.vibrate()
          headerView.listener?.goToOriginal()
        }
        1 -> {
          headerView.listener?.goToSubsite()
        }
        else -> {
          headerView.listener?.goToSubsite()
        }
      }
    }
}
