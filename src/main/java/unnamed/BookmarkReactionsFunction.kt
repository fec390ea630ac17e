/*
 * Builds the parts of the reactions list for BookmarkReactionsFragment and handles its retry. Kind
 * 0 makes a loader footer, kind 1 joins the fragment's loaderAdapter and footerAdapter into one
 * ConcatAdapter, and any other kind either reloads or shows a connection-error snackbar.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsFragment

/**
 * Shared no-argument callback for [BookmarkReactionsFragment]; [kind] selects the behaviour.
 */
class BookmarkReactionsFunction(
    val fragment: BookmarkReactionsFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 0) {
            val adapter = LoaderFooterAdapter()
            // Retry is routed to kind 2, which falls through to the last branch, so tapping retry
            // while offline only shows the snackbar.
            adapter.onRetry = BookmarkReactionsFunction(fragment, 2)
            return adapter
        }
        if (kind == 1) {
            val bookmarkReactionsFragment = fragment
            val loaderAdapter = bookmarkReactionsFragment.loaderAdapter
            val footerAdapter = bookmarkReactionsFragment.footerAdapter
            return ConcatAdapter(loaderAdapter, footerAdapter)
        }
        val bookmarkReactionsFragment = fragment
        // Nothing is triggered offline, so the view model is never asked to reload without a
        // connection.
        if (bookmarkReactionsFragment.networkManager.isOnline()) {
            fragment.getViewModel().reloadTrigger.i()
        } else {
            fragment.showSnackbar(Text.Resource(R.string.connection_error), null)
        }
        return Unit
    }
}
