/*
 * Collects lists of uploader file data and replaces the chat's list-items state with entries for
 * this chat only. Each entry is wired to the model's shared file listener.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.widget.fileitem.FileUploader

class FileItemsCollector(private val model: MessengerChatModel)
    : FlowCollector<List<FileUploader.FileData>> {
    override suspend fun emit(value: List<FileUploader.FileData>) {
        updateFileItems(value)
    }

    private suspend fun updateFileItems(list: List<FileUploader.FileData>) {
        // Only files that belong to this chat are shown
        model.listItemsState.value = list.filter {
            it.relationHash == model.cacheKey
        }.map { fileData ->
            FileListItem(fileData).apply {
                listener = model.fileListItemListener
            }
        }
    }
}
