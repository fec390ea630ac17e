/*
 * Compares a snapshot of the adapter's current items with an incoming list for DiffUtil, passing
 * identity, content and payload checks to DiffUtilCalculator. Each lookup checks its positions
 * first, so a position outside either list yields false or null rather than an exception. The
 * generation value is kept so the caller can tell which update a finished diff belongs to.
 */
package ru.galnelio.osnova.adapter

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.CopyOnWriteArrayList
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.DiffUtilCalculator

class DiffUtilCallback(
    val generation: Int,
    private val oldItems: CopyOnWriteArrayList<ListItem>,
    private val newListItems: List<ListItem>
) : DiffUtil.Callback() {
    private val calculator = DiffUtilCalculator

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newListItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both lists must hold their position; if not, the pair counts as different, so DiffUtil
        // reports a change instead of failing on the index.
        return if (oldItems.isNotEmpty() && oldItemPosition < oldItems.size
            && newListItems.isNotEmpty() && newItemPosition < newListItems.size
        ) {
            calculator.areContentsTheSame(
                oldItems[oldItemPosition],
                newListItems[newItemPosition]
            )
        } else {
            false
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        return if (oldItems.isNotEmpty() && oldItemPosition < oldItems.size
            && newListItems.isNotEmpty() && newItemPosition < newListItems.size
        ) {
            calculator.areItemsTheSame(
                oldItems[oldItemPosition],
                newListItems[newItemPosition]
            )
        } else {
            false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // Here an out-of-range position gives no payload, so the row is rebound in full.
        return if (oldItemPosition >= oldItems.size || newItemPosition >= newListItems.size)
            null
        else
            calculator.getChangePayload(
                oldItems[oldItemPosition],
                newListItems[newItemPosition]
            )
    }
}
