/*
 * Bridges a SubsiteCommentsFragment to three streams, chosen by variant. A comment list is pushed
 * into the fragment's adapter, a network state sets paging and the footer, and an Int is forwarded
 * to the view model. It always returns Unit.
 */
package unnamed

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.fragment.SubsiteCommentsFragment

class SubsiteCommentsObserver(
    private val fragment: SubsiteCommentsFragment,
    private val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val comments = p1 as MutableList<*>
                // The uid ids of the first items in the old and new lists are compared. Two empty
                // lists give null == null, so true is passed as well.
                val contentId = (fragment.adapter.currentItems.firstOrNull() as ListItem?)?.uid?.id
                val contentId2 = (comments.firstOrNull() as ListItem?)?.uid?.id
                fragment.adapter.updateItems(
                    -1,
                    comments,
                    contentId == contentId2
                )
            }
            1 -> {
                val state = (p1 as BaseViewModel.NetworkState).status
                // Loading more is blocked only while the status is RUNNING.
                fragment.adapter.canLoadMore =
                    state != BaseViewModel.NetworkState.Status.RUNNING
                fragment.adapter.setFooterState(
                    when (state.ordinal) {
                        2 -> 1
                        0 -> 2
                        else -> -1
                    }
                )
            }
            else -> fragment.viewModel.onValueSelected(p1 as Int)

        }
        return Unit
    }
}
