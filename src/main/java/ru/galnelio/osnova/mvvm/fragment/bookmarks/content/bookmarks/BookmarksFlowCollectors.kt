package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

// region collect standard flows

suspend fun BookmarksFragment.collectNavigation() = viewModel.navigationFlow.collect(
    NavigationCollector(this)
)

suspend fun BookmarksFragment.collectLinks() = viewModel.linkFlow.collect { link ->
    Main.startMainWithLink(requireContext(), link, true)
}

suspend fun BookmarksFragment.collectShares() = viewModel.shareFlow.collect { text ->
    ShareHelper.copyDecodedText(requireContext(), text) { stringId ->
        // second argument is the snackbar icon drawable
        showSnackbar(Text.Resource(stringId), 2131231593)
    }
}

suspend fun BookmarksFragment.collectMenus() = viewModel.menuFlow.collect { menu ->
    if (this.menu == null) {
        // Created once and reused for later emissions; binding!! throws if the fragment's view
        // binding is null.
        this.menu = OsnovaMenu(binding!!.root)
    }
    this.menu?.apply {
        // Reassigned on every emission so that dismissal reports the menu currently shown, not an
        // earlier one.
        dismissListener = { viewModel.onContextualMenuDismissed(menu) }
        show(menu.items, menu.anchor)
    }
}

/**
 * With no context, the link is dropped silently.
 */
suspend fun BookmarksFragment.collectExternalLinks() = viewModel.externalLinkFlow.collect { link ->
    context?.openExternalLink(link)
}

suspend fun BookmarksFragment.collectPushSuggestions() = viewModel.pushSuggestionFlow.collect { section ->
    pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, section)
}

// endregion
