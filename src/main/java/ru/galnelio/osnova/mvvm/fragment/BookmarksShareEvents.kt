/*
 * Shares a link for each article id the view model emits, then logs an analytics event.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.util.helper.ShareHelper

internal suspend fun BookmarksFragment.collectShareEvents() {
    viewModelOf().shareEvents().collect {
        shareArticle(it)
    }
}

private suspend fun BookmarksFragment.shareArticle(id: Int) {
    val activity = requireActivity()

    // The link is the base URL, a slash, then the article id.
    ShareHelper.share(activity, "${configuration.baseUrl()}/$id")
    analyticsManager.logEvent("article_share")
}
