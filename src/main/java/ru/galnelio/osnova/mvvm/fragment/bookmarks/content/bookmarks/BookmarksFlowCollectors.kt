package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.osnova.delegate.postActions.ktx.onPostMenuItemClicked
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

// region collect the view model's flows

/**
 * With no context, the link is dropped silently.
 */
internal suspend fun BookmarksFragment.collectLinks() {
    viewModel.linkEvents.collect { link ->
        context?.let { openExternalLink(it, link) }
    }
}

// Texts to copy (widget links, code blocks): copied, then confirmed by a snackbar.
internal suspend fun BookmarksFragment.collectCopies() {
    viewModel.hashes.collect { text ->
        ShareHelper.copyDecodedText(requireContext(), text) { stringId ->
            showSnackbar(Text.Resource(stringId), R.drawable.ic_snackbar_copy)
        }
    }
}

internal suspend fun BookmarksFragment.collectMenus() {
    viewModel.menus.collect { menu ->
        val binding = binding ?: return@collect
        // Created once and reused for later menus; dismissal clears it.
        val osnovaMenu = this.menu ?: OsnovaMenu(binding.root).also { this.menu = it }
        osnovaMenu.dismissListener = { itemId ->
            this.menu = null
            // HIDE (no hide dialog on this screen) does nothing.
            when (itemId) {
                PostMenuItemsProvider.Type.COMPLAINT.id -> viewModel.onPostComplaintClicked(menu.id.toInt())
                else -> viewModel.onPostMenuItemClicked(itemId, menu.id.toInt())
            }
        }
        osnovaMenu.show(menu.point, menu.items)
    }
}

// endregion
