/*
 * Builds the entry's web address from the configured base URL and the id, then emits it on the
 * model's link flow.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.link.Links

class OpenInBrowserAction(private val model: SearchModel, private val id: Int) {
    suspend fun run() {
        val url = Links.entryUrl(model.settings.getBaseUrl(), id)
        model.linkFlow.emit(url)
    }
}
