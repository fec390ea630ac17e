/*
 * Handles a click in the bookmarks container according to mode: mode 0 navigates up, and any other
 * mode sends the view model a screen point on the view's bottom edge for type selection.
 */
package unnamed

import android.view.View

import androidx.navigation.fragment.findNavController

import ru.galnelio.core_utils.view.ktx.getLocationOnScreen
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.BookmarksContainerFragment

class BookmarksContainerClickHandler(
    val fragment: BookmarksContainerFragment,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            // Only mode 0 navigates; every other mode value takes the selection branch.
            0 -> fragment.findNavController().navigateUp()
            else -> view
                .getLocationOnScreen()
                // Anchor at the bottom edge of the view
                .apply { y += view.height }
                .let { point ->
                    fragment
                        .viewModel
                        .onSelectTypeClicked(point)
                }
        }
    }
}
