/*
 * Shows a message from a Text.Resource inside a box whose width and height come from the item's
 * data. onBind passes the text to the holder and then writes both dimensions into the root's
 * existing layout params. It requests a new layout so that the size takes effect. Diffing compares
 * whole items by data-class equality.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.bindText
import ru.galnelio.osnova.databinding.ListitemMessagePlaceholderBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class MessagePlaceholderListItem(val data: Data): ListItem {
    /**
     * Width defaults to MATCH_PARENT. Height has no default, so each caller must give either a
     * pixel size or a LayoutParams constant.
     */
    data class Data(
        val message: Text.Resource,
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        val height: Int
    )
    /**
     * All instances share one uid, built only from the class name and constants.
     */
    override val uid: AdapterUid
        get() = AdapterUid(MessagePlaceholderListItem::class.java.name.hashCode(), 6, 0L, 0L)

    // No partial payloads: either the content is equal or the item is rebound completely
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        if (this == newItem as MessagePlaceholderListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemMessagePlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        viewHolder.bindText(data.message)
        // Inside MergeListItem this size is overridden, because the container's addView replaces
        // these params with full-width, wrap-content ones.
        viewHolder.applyDimensions(data.width, data.height)
    }

    class ViewHolder(private val binding: ListitemMessagePlaceholderBinding): BaseViewHolder(binding.root) {
        fun bindText(message: Text) = binding.title.bindText(message)
        fun applyDimensions(width: Int, height: Int) {
            // This changes the params object created when the layout was inflated against its
            // parent, rather than assigning a new one.
            with(binding.root.layoutParams) {
                this.width = width
                this.height = height
            }
            // Changing fields on the params does not by itself make the view re-measure, so a
            // layout pass is requested explicitly.
            binding.root.requestLayout()
        }
    }
}
