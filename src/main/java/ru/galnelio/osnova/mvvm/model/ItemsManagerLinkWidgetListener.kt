/*
 * Turns link-block actions into entry model events: opening posts the url to stringEvents, copying
 * posts it to messageEvents.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView

class ItemsManagerLinkWidgetListener(
    private val model: EntryModel
) : LinkBlockView.Listener {
    override fun onLinkOpen(url: String) = postEvent(model.stringEvents, url)
    override fun onLinkCopy(url: String) = postEvent(model.messageEvents, url)
}
