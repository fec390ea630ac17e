package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.view.listitem.WebViewListItem

/** Listener that handles the web view block becoming ready */
internal class WebViewListener(private val model: EntryModel) : WebViewListItem.Listener {
    /**
     * Forwards directly to the model, with no state kept here.
     */
    override fun onReady() {
        model.onWebViewReady()
    }
}
