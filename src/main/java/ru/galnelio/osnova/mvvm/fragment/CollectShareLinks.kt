/*
 * Copies each string from stringFlowKMutable as a link, then shows the resulting message with a
 * link-copy icon.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.dtf.R
import ru.galnelio.osnova.util.helper.ShareHelper

suspend fun collectShareLinks(f: ProfileVotesFragment) {
    accessViewModel(f).stringFlowKMutable.collect {
        // ShareHelper hands its message back through this callback, and the fragment decides how
        // to display it.
        ShareHelper.copyLink(f.requireContext(), it) { message ->
            f.showMessage(message, R.drawable.osnova_theme_ic_link_copy)
        }
    }
}
