/*
 * Hands each emitted link string to ShareHelper with the fragment's context; requireContext throws
 * if the fragment is not attached when the value arrives.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.util.helper.ShareHelper

internal class ShareLinkCollector(
    private val fragment: BookmarksFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) = fragment.shareLink(value)
}

private fun BookmarksFragment.shareLink(link: String) {
    ShareHelper.share(context = requireContext(), link = link)
}
