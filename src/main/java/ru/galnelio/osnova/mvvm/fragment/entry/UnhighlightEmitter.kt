/*
 * Starts the delayed unhighlight of the visible comment on every emission of the highlight flow
 * and ignores the Boolean value.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class UnhighlightEmitter(
    private val fragment: EntryFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Launching lets emit return without waiting for the unhighlight, and the job is tied to
        // the view's lifecycle.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            unhighlightVisibleCommentSafelyWithDelay(fragment)
        }
    }
}
