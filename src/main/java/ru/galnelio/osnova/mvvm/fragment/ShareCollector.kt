/*
 * Shares each text from the view model through ShareHelper with the fragment's context. It passes
 * a callback that shows a snackbar with the link-copy icon.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.dtf.R
import ru.galnelio.osnova.util.helper.ShareHelper

internal class ShareCollector(private val fragment: BookmarksFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) = shareText(value)

    private fun shareText(text: String) = ShareHelper.share(
        fragment.requireContext(),
        text,
    ) {
        // The callback's argument is passed straight to showSnackbar as the first parameter,
        // alongside the icon resource.
        fragment.showSnackbar(it, R.drawable.osnova_theme_ic_link_copy)
    }
}
