package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.helper.ShareHelper

/**
 * User long-pressed a widget link: copy it and show a snackbar
 */
suspend fun DiscoveryFeedViewModel.widgetLinkLongClick(link: String) {
    ShareHelper.copyDecodedText(context, link, null)
    // Shown only after copyDecodedText returns, so the confirmation never appears if copying
    // throws.
    showText(Text.Resource(R.string.Snackbar_URLCopied), CustomSnackbarDuration.Short)
}
