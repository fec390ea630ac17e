/*
 * Starts automatic saves as the post is edited. Each config or content change marks the post out
 * of date. If no load, save or other busy work is running, the editor is flagged busy. Once
 * postUpdateDelay passes with no further change, the checks repeat and UpdatePostJobCoroutine
 * runs.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal class UpdatePostObserverCoroutine(private val model: EditorViewModel) {
    @OptIn(FlowPreview::class)
    suspend fun run() {
        merge(model.postEditor.configFlow, model.postEditor.contentFlow)
            .onEach { model.isOutOfDate.value = true }
            .filterNot { model.isBusy }
            .filterNot { model.isLoading.value }
            .filterNot { model.isUpdating.value }
            .filterNot { !model.isOutOfDate.value }
            .onEach { }
            .onEach { model.isEditorBusy.value = true }
            .debounce(EditorViewModel.postUpdateDelay)
            .filterNot { model.isLoading.value }
            .filterNot { model.isUpdating.value }
            .filter { model.isOutOfDate.value }
            .collectLatest { UpdatePostJobCoroutine(model).run() }
    }
}
