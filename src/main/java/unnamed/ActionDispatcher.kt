/*
 * Wraps a deferred call as a no-argument function that casts target to the class chosen by kind,
 * runs that object's action and returns Unit.
 */
package unnamed

import ru.galnelio.osnova.mvvm.fragment.reposts.RepostsFragment
import ru.galnelio.osnova.view.widget.blocks.showMore.ShowMoreView

/**
 * Runs one of several deferred actions on [target]; [kind] selects which one.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // A target of another type makes the cast throw ClassCastException.
            13 -> {
                (target as RepostsFragment).viewModel.loadingMore()
                Unit
            }
            // With a null listener the safe call skips the action.
            26 -> {
                (target as ShowMoreView).listener?.onShowMoreSubscribeClicked()
                Unit
            }
            else -> Unit
        }
    }
}
