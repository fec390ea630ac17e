/*
 * Receives each emitted file list and hands it to the fragment's attachments adapter. It then
 * animates the link layout so the layout follows the new list. Lists arrive one at a time, in
 * emission order.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.listitem.FileListItem

internal class EntryNewFragmentFileListCollector(private val fragment: EntryNewFragment) : FlowCollector<List<FileListItem>> {
    override suspend fun emit(value: List<FileListItem>) = updateFileList(value)

    private fun updateFileList(list: List<FileListItem>) {
        fragment.getAttachmentsAdapterOf().submitList(list)
        fragment.animateLinkLayout()
    }
}
