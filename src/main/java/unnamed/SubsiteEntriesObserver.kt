/*
 * Feeds a SubsiteEntriesFragment's adapter from observed values, with `kind` choosing what is
 * observed: kind 0 passes a new entry list to the adapter, and any other kind turns a network
 * state into the adapter's load-more flag and footer state.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.galnelio.osnova.mvvm.fragment.SubsiteEntriesFragment
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel
import kotlin.jvm.functions.Function1

class SubsiteEntriesObserver(
    @JvmField val fragment: SubsiteEntriesFragment,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val items = p1 as List<*>
                // The whole emitted list is passed to updateItems on every emission.
                fragment.adapter.updateItems(DiffUtil.DiffResult.NO_POSITION, items, true)
                return Unit
            }
            else -> {
                val networkState = p1 as SubsiteEntriesModel.NetworkState
                // Loading more is allowed for any status except RUNNING.
                fragment.adapter.canLoadMore = networkState.status != SubsiteEntriesModel.NetworkState.Status.RUNNING
                // Footer state is chosen by the status' position in its enum
                fragment.adapter.setFooterState(
                    when (networkState.status.ordinal) {
                        // Ordinal 0 maps to footer state 2, ordinal 2 to 1, and every other
                        // ordinal to 4, so reordering the status enum changes the footer shown.
                        0 -> 2
                        2 -> 1
                        else -> 4
                    }
                )
                return Unit
            }
        }
    }
}
