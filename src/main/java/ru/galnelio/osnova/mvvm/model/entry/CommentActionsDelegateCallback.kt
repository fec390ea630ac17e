/*
 * Wraps two EntryModel actions as fire-and-forget coroutines, so callers without a coroutine scope
 * can trigger them.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CommentActionsDelegateCallback(private val model: EntryModel) {
    fun refreshCommentList() {
        // Runs in viewModelScope, so the work is cancelled once the model is cleared.
        model.viewModelScope.launch { model.refreshCommentsList() }
    }
    fun showSnackbar(items: List<Any>) {
        model.viewModelScope.launch { model.snackbarEvents.emit(items) }
    }
}
