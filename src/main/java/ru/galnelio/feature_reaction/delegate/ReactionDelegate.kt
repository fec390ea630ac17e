/*
 * Contract for applying a reaction to content, with snackbar messages sent back through Callback.
 */
package ru.galnelio.feature_reaction.delegate

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_model.reaction.ReactionContent

interface ReactionDelegate {

    /**
     * Receives the snackbars the delegate wants shown.
     */
    interface Callback {
        fun onSnackbar(data: SnackbarData)
    }

    fun ReactionDelegate.attachScope(scope: CoroutineScope?, callback: Callback)

    fun ReactionDelegate.applyReaction(item: ReactionContent, reactionId: Int)
}
