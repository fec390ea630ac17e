/*
 * Forwards each toast data item emitted on a flow to the bookmarks fragment for display.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class BookmarksToastCollector(
    private val fragment: BookmarksFragment,
) : FlowCollector<InAppToastView.Data> {
    override suspend fun emit(value: InAppToastView.Data) {
        // with(fragment) makes the fragment the receiver, so showToast resolves against it.
        with(fragment) {
            showToast(value)
        }
    }
}
