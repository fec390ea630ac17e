/*
 * Runs one of two deferred jobs on an AndroidComposeView: kind 0 drains the view's h callback list
 * inside a trace section; other kinds clear e1 and pass the event held in W0 to L.
 */
package unnamed

import android.os.Trace
import android.view.MotionEvent

import androidx.compose.ui.platform.AndroidComposeView

class AndroidOwnerRunnable(
    @JvmField val view: AndroidComposeView,
    @JvmField val kind: Int
): Runnable {

    override fun run() {
        with(view) {
            when(kind) {
                0 -> {
                    Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                    try {
                        // Removes from the end, so the newest callback runs first, and callbacks
                        // added while draining also run before the loop ends.
                        while (h.isNotEmpty()) {
                            h.removeLast().invoke()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
                else -> {
                    e1 = false
                    val event: MotionEvent = W0!!
                    if (event.actionMasked == 10) {
                        L(event)
                    } else {
                        throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                    }
                }
            }
        }
    }
}
