/*
 * Click listener whose caseIndex picks the action. Case 0 vibrates, maps the clicked branch line's
 * position to a parent comment id and reports that id to the comments listener. Other cases pass
 * the position and the view to the feed content view holder's click handler.
 */
package unnamed

import android.view.View
import ru.galnelio.core_utils.vibration.vibrate
import ru.galnelio.osnova.mvvm.model.entry.`EntryModel$InternalItemsManager$commentsListener$1`
import ru.galnelio.osnova.view.listitem.comment.CommentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.widget.branch.BranchLineContainerView

class MultiClickListener(val position: Int, val caseIndex: Int, val target: Any) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (caseIndex) {
			0 -> {
				view!!.vibrate()
				val branchLineListener = (target as BranchLineContainerView).onBranchClickListener
				if (branchLineListener != null) {
					// Branch lines are numbered from one
					val i2 = position + 1
					val item =
						(branchLineListener as AdapterListenerImpl).target as CommentListItem
					// Example: position 2 asks for the parent id at index 3, and a null id means
					// no listener call is made.
					val id = item.comment.getParentIdAt(i2)
					if (id != null) {
						val commentsListener = item.listener
						(commentsListener as `EntryModel$InternalItemsManager$commentsListener$1`).onBranchLineClick(id)
					}
				}
			}
			else -> {
				val listener = target as EntryFeedContentListItem.Listener
				val i = position
				EntryFeedContentListItem.ViewHolder.handleClick(listener, i, view)
			}
		}

	}

}
