/*
 * Forwards file list events: clicks fall back to the interface default, and removals call
 * model.fileUploader.remove with the item id.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.view.listitem.FileListItem

internal class MessengerChatModelFileListItemListener(
    private val model: MessengerChatModel
) : FileListItem.Listener {
    override fun onFileClick(id: String) = super.onFileClick(id)

    override fun onFileRemove(id: String) {
        model.fileUploader.remove(id = id)
    }
}
