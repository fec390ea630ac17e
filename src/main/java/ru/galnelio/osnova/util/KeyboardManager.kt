/*
 * Turns the size of the visible window into a flow of keyboard open or closed states for one
 * activity. Each call to status starts a job on the main thread that adds a layout listener to the
 * content view. Every layout pass compares the visible frame with the root height. The job ends
 * when the activity is destroyed or a later call replaces it, and its cleanup removes both the
 * listener and the lifecycle observer.
 */
package ru.galnelio.osnova.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Singleton
class KeyboardManager @Inject constructor(
    private val coroutineScope: CoroutineScope
) {
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var statusJob: Job? = null

    fun status(context: FragmentActivity): Flow<KeyboardStatus> {
        // Each call gets its own state, starting at CLOSED, independent of earlier calls.
        val state = MutableStateFlow(KeyboardStatus.CLOSED)

        // Cancelling the old job runs its finally block, detaching the previous activity's
        // listener.
        statusJob?.cancel()
        statusJob = coroutineScope.launch(Dispatchers.Main) {
            val root = context.findViewById<View>(android.R.id.content)!!

            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val visibleFrame = Rect()
                root.getWindowVisibleDisplayFrame(visibleFrame)
                val rootHeight = root.rootView.height
                // Example: root height 2000 and visible bottom 1200 give 800, above 300, so OPEN.
                // A visible bottom of 1950 gives 50, so CLOSED.
                val visibleDifference = rootHeight - visibleFrame.bottom

                // The keyboard counts as open once it covers more than 15% of the root height
                coroutineScope.launch {
                    val newStatus = when (visibleDifference > rootHeight * 0.15) {
                        true -> KeyboardStatus.OPEN
                        else -> KeyboardStatus.CLOSED
                    }

                    state.emit(newStatus)
                }
            }.also {
                root.viewTreeObserver.addOnGlobalLayoutListener(it)
            }

            // Kept locally so cleanup removes this job's listener even if a later call has
            // replaced the field.
            val listener = layoutListener
            val destroyObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) this@launch.cancel()
            }
            context.lifecycle.addObserver(destroyObserver)
            try {
                awaitCancellation()
            } finally {
                root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                context.lifecycle.removeObserver(destroyObserver)
                // The field is cleared only if no later call has already set a newer listener.
                if (layoutListener === listener) layoutListener = null
            }
        }

        return state.distinctUntilChanged { old, new -> old == new }
    }
}
