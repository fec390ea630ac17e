/*
 * Each attachment kind, donation or file, carries its own list item type, while listItem lets
 * callers treat either as a plain ListItem.
 */
package ru.galnelio.osnova.mvvm.model.entry.model

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.view.listitem.DonationAttachmentListItem
import ru.galnelio.osnova.view.listitem.FileListItem

sealed interface CommentAttachment {

    val listItem: ListItem

    data class Donation(override val listItem: DonationAttachmentListItem) : CommentAttachment

    data class File(override val listItem: FileListItem) : CommentAttachment
}
