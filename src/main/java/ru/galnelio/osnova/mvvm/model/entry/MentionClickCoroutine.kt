/*
 * Finds the first mention in the current list whose `userId` matches, emits it as a click and
 * clears the mention query. When nothing matches, nothing happens.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CoroutineScope

class MentionClickCoroutine(
    private val entryModel: EntryModel,
    private val mentionId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = entryModel
        viewModel.mentionUiListFlow.value.firstOrNull { it.userId == mentionId }
            ?.let { viewModel.mentionClicks.emit(it); viewModel.mentionQuery.value = null }
    }
}
