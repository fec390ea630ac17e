/*
 * DiffUtil callback for two ListItem lists. It hands identity, content and payload checks to the
 * shared DiffUtilCalculator object, looking up each position in its own list.
 */
package ru.galnelio.core_recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.galnelio.core_recyclerview.adapter.diff.DiffUtilCalculator

/**
 * The constructor takes the new list first and the old one second, and swapping them would reverse
 * the reported insertions and removals.
 */
class ListDiffUtil(
    private val newList: List<ListItem>,
    private val oldList: List<ListItem>
) : DiffUtil.Callback() {

    private val calculator = DiffUtilCalculator

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = calculator.areItemsTheSame(
        oldListItem = oldList[oldItemPosition],
        newListItem = newList[newItemPosition]
    )

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = calculator.areContentsTheSame(
        oldListItem = oldList[oldItemPosition],
        newListItem = newList[newItemPosition]
    )

    override fun getNewListSize() = newList.size
    override fun getOldListSize() = oldList.size

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) = calculator.getChangePayload(
        oldListItem = oldList[oldItemPosition],
        newListItem = newList[newItemPosition]
    )

}
