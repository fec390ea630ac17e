package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.ktx.setLiveValue
import ru.galnelio.osnova.view.widget.blocks.YaMusicBlockView

/** Listener that forwards Yandex Music block link clicks */
internal class YamusicListener(private val model: EntryModel) : YaMusicBlockView.Listener {
    /**
     * A null url reaches linkClicks as the text "null", because toString() is called on a nullable
     * String.
     */
    override fun onLinkClicked(url: String?) {
        model.linkClicks.setLiveValue(url.toString())
    }
}
