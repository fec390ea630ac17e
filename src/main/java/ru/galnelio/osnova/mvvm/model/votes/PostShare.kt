/*
 * Emits the post's URL, built from the flavor base URL and id, then logs a share event.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.link.Links

suspend fun ProfileVotesModel.sharePost(id: Int) {
    stringFlowAMutable.emit(Links.postUrl(flavorConfiguration.baseUrl(), id))
    analyticsManager.logEvent("article_share")
}
