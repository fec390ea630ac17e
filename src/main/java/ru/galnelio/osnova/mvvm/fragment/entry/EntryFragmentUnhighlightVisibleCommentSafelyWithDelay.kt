package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.delay

/**
 * Updates the visible comments after a short delay.
 */
internal suspend fun EntryFragment.unhighlightVisibleCommentSafelyWithDelay() {
    // Waits 150 ms first. Cancellation during the wait skips the update.
    delay(150L)
    updateVisibleComments(true)
}
