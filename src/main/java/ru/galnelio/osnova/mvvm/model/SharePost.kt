/*
 * Emits a shareable entry link for the post, then logs the share to analytics.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.link.Links

private suspend fun SearchModel.sharePost(postId: Int) {
    shareLinkEvent.emit(Links.entryLink(
        sdk.unitFlow,
        postId
    ))
    analytics.logEvent("article_share")
}
