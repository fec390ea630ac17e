/*
 * Builds or runs one bookmarks-screen action chosen by kind. Kind 0 makes the footer adapter and
 * kind 1 joins the loading and entries adapters. Kind 2 reloads pagination, and any other kind
 * retries it; both only run while online and otherwise show a connection-error snackbar.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.adapter.LoaderAdapter
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksFragment

class BookmarksFragmentAction(val fragment: BookmarksFragment, val kind: Int) : Function0<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val adapter = LoaderFooterAdapter()
        // The footer's retry uses kind 3, which falls into the else branch, so a footer retry
        // calls retry rather than reload.
        adapter.onRetry = BookmarksFragmentAction(fragment, 3)
        adapter
      }
      1 -> ConcatAdapter(fragment.loadingAdapter.getValue() as LoaderAdapter, fragment.entriesAdapter.getValue() as LoaderFooterAdapter)
      2 -> {
        if (fragment.networkManager.isOnline()) {
          fragment.viewModel.pagination.reload()
        } else {
          fragment.showSnackbar(Text.Resource(R.string.connection_error), null)
        }

        Unit
      }
      else -> {
        if (fragment.networkManager.isOnline()) {
          fragment.viewModel.pagination.retry()
        } else {
          fragment.showSnackbar(Text.Resource(R.string.connection_error), null)
        }

        Unit
      }
    }
  }
}
