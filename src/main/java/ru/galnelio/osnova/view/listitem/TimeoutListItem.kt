/*
 * Shows a single timeout placeholder row whose vector icon is recolored on each bind. onBind looks
 * up four named paths of the timeout drawable for the icon view, sets fill colors on the first two
 * and stroke colors on the last two from color resources, then redraws the icon.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_utils.vectorchildfinder.VectorChildFinder
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemTimeoutBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder
import timber.log.Timber

class TimeoutListItem : ListItem {
    /**
     * The uid has no varying part, so every instance has the same uid.
     */
    override val uid: AdapterUid
        get() = AdapterUid(1567078376, 6, 0L, 0L)

    override fun getChangePayloads(newItem: DifferListItem) = newItem.createPayloadBuilder {
        @Suppress("UNUSED_VARIABLE", "UNUSED_EXPRESSION")
        val item = newItem as TimeoutListItem
        // This is added unconditionally, since the item carries no data to compare.
        add(PayloadResult.CalculateImpossible)
        default(PayloadResult.IsContentEquals)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemTimeoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        holder as ViewHolder

        try {
            val targetView = holder.binding.icon

            VectorChildFinder(context, R.drawable.timeout, targetView).apply {
                val path1 = findPath("path1")
                path1.fillColor = context.getColor(R.color.timeout_1)

                val path2 = findPath("path2")
                path2.fillColor = context.getColor(R.color.timeout_2)

                val path3 = findPath("path3")
                path3.strokeColor = context.getColor(R.color.timeout_3)

                val path4 = findPath("path4")
                // This path reuses timeout_1, the same color as path1's fill.
                path4.strokeColor = context.getColor(R.color.timeout_1)
            }

            // Forces a redraw so the changed path colors appear.
            holder.binding.icon.invalidate()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    class ViewHolder(val binding: ListitemTimeoutBinding) : BaseViewHolder(binding.root)
}
