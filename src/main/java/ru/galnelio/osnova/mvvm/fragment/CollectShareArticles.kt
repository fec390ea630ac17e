/*
 * Turns each id from intFlow into an article URL, opens the share flow, then logs an article_share
 * event.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.util.helper.ShareHelper

suspend fun collectShareArticles(f: ProfileVotesFragment) {
    accessViewModel(f).intFlow.collect {
        // The URL is the base URL, a slash, then the id, so 42 gives "<baseUrl>/42".
        ShareHelper.shareUrl(f.requireActivity(), f.configuration.baseUrl() + "/" + it)
        f.analyticsManager.logEvent("article_share")
    }
}
