/*
 * Handles promo and booster banner actions in an entry. URL, markdown-link and disable-ad actions
 * post events to the model. Booster clicks and view tracking launch coroutines in the model's
 * viewModelScope that call boosterClick and boosterHit.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.view.listitem.ViewsPromoListItem
import ru.galnelio.osnova.view.widget.OsnovaTextView

class ItemsManagerEntryBannerListener(
    private val model: EntryModel
) : ViewsPromoListItem.Listener {

    override fun openBusinessPromo(url: String) {
        postEvent(
            model.openUrlEvents,
            url
        )
    }

    override fun onMarkdownLinkClick(linkText: String?, type: OsnovaTextView.LinkType) {
        postEvent(
            model.linkEvents,
            linkText to type
        )
    }

    override fun onDisableAd() {
        postEvent(
            model.openEditorEvent,
            Unit
        )
    }

    override fun onBoosterClick(
        url: String,
        site: String,
        id: Long,
        place: String,
        hash: String,
        uid: String
    ) {
        // The click report is launched without being awaited, so the URL open event below is
        // posted at once, whatever the report's outcome.
        model.viewModelScope.launch {
            boosterClick(
                model = model,
                id = id,
                site = site,
                place = place,
                url = url,
                hash = hash
            )
        }

        postEvent(
            model.openUrlEvents,
            url
        )
    }

    /**
     * Only the id reaches boosterHit, which uses its own place "entry", so repeated views of one
     * banner within the same model are reported once.
     */
    override fun trackView(
        id: Long,
        place: String,
        uid: String
    ) = model.viewModelScope.launch {
        boosterHit(
            id = id,
            model = model
        )
    }

}
