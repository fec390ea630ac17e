/*
 * Records which owned view last gained focus and, while the fragment's view is resumed, runs a
 * restore action for the saved tag; call setFocusListeners so the saver holds a tag.
 */
package ru.galnelio.osnova.focus

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.galnelio.osnova.focus.base.FocusStateOwner
import ru.galnelio.osnova.focus.base.FocusStateSaver
import ru.galnelio.osnova.focus.base.FocusTag

class DefaultRestoreFocusBehavior<V : View, T : FocusTag>(val owner: FocusStateOwner<V, T>) {
    var restoreJob: Job? = null

    fun setFocusListeners(saver: FocusStateSaver<*>) {
        // Replaces any focus listener already set on each view; losing focus leaves the saved tag
        // unchanged.
        owner.focusTags.forEach { (view, tag) ->
            view.setOnFocusChangeListener { _, focused ->
                if (focused) {
                    saver.setFocusTag(tag)
                }
            }
        }
    }

    fun observeRestoreCondition(fragment: Fragment, saver: FocusStateSaver<*>) {
        // Cancelling first stops repeated calls from leaving two restore loops running.
        restoreJob?.cancel()
        val action = RestoreConditionAction(this, saver)
        restoreJob = fragment.lifecycleScope.launch {
            // Runs the action each time the view lifecycle reaches RESUMED, cancelling its
            // coroutines when it drops below.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                action(this)
            }
        }
    }
}
