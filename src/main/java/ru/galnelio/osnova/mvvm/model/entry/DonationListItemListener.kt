/*
 * Declares a donation attachment list item listener that holds the entry model.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.listitem.DonationAttachmentListItem

class DonationListItemListener(
    private val entryModel: EntryModel
) : DonationAttachmentListItem.Listener
