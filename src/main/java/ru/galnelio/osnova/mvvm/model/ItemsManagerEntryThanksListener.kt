/*
 * Posts the position of a tapped thanks item to the entry model's thanksEvents stream.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.view.listitem.EntryThanksListItem

class ItemsManagerEntryThanksListener(
    private val model: EntryModel
) : EntryThanksListItem.Listener {
    override fun onThanksClick(position: Int) = postEvent(model.thanksEvents, position)
}
