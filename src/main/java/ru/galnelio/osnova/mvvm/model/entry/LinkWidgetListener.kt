/*
 * Adapts LinkBlockView link callbacks to EntryModel, launching each in the model's viewModelScope
 * so pending work is cancelled when the model is cleared.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView

class LinkWidgetListener(
    private val model: EntryModel
) : LinkBlockView.Listener {
    override fun onLinkClick(link: String) {
        model.viewModelScope.launch {
            model.onLinkClick(link)
        }
    }

    /**
     * Long clicks bypass any model handler and go straight onto linkLongClicks.
     */
    override fun onLinkLongClick(link: String) {
        model.viewModelScope.launch {
            model.linkLongClicks.emit(link)
        }
    }
}
