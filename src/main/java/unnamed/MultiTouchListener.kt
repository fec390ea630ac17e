/*
 * Touch listener whose caseIndex picks a handler for the stored target. It consumes touches on a
 * disabled audio block, forwards events to a GestureDetector or a ConstraintLayout, or shows a
 * video player's toolbar on touch down. Every case except case 0 reports the event as not
 * consumed, so the view keeps its own handling.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import ru.galnelio.osnova.view.activity.PlayerWebVideoActivity
import ru.galnelio.osnova.view.widget.blocks.AudioBlockView

class MultiTouchListener(val caseIndex: Int, val target: Any) : View.OnTouchListener {

	override fun onTouch(view: View, event: MotionEvent): Boolean {
		when (caseIndex) {
			0 -> {
				val audioBlockView = target as AudioBlockView
				// Touches are consumed while the block is not interactive
				return !audioBlockView.isEnabled
			}
			1 -> {
				val gestureDetector = target as GestureDetector
				gestureDetector.onTouchEvent(event)
			}
			2 -> {
				val playerWebVideoActivity = target as PlayerWebVideoActivity
				if (event.action == MotionEvent.ACTION_DOWN) {
					// Ending running transitions first lets the toolbar change start a fresh
					// delayed transition.
					TransitionManager.endTransitions(playerWebVideoActivity.binding.rootView)
					TransitionManager.beginDelayedTransition(playerWebVideoActivity.binding.rootView, null)

					playerWebVideoActivity.binding.toolbar.visibility = View.VISIBLE
					playerWebVideoActivity.toggleHideToolbar()
				}
			}
			3 -> {
				val constraintLayout = target as ConstraintLayout
				constraintLayout.onTouchEvent(event)
			}
		}
		return false
	}

}
