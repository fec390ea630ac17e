/*
 * Shows a single title row in a recycler list, with its text and colour taken from string and
 * colour resources. createViewHolder inflates listitem_discovery_title, and onBind writes textId
 * and colorId into the holder's title view. getChangePayloads compares a new instance with this
 * one by value to decide the result.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemDiscoveryTitleBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * As a data class, equality covers both textId and colorId, and getChangePayloads relies on that.
 */
data class DiscoveryTitleListItem(
    @StringRes val textId: Int,
    @ColorRes val colorId: Int = R.color.chat_system_message_link
) : ListItem {
    class ViewHolder(val binding: ListitemDiscoveryTitleBinding) : BaseViewHolder(binding.root)

    fun isDecorated(): Boolean = false

    override val uid: AdapterUid get() = AdapterUid(-821166480, 6, 0L, 0L)

    /**
     * Any difference yields CalculateImpossible rather than a finer-grained payload. newItem must
     * be a DiscoveryTitleListItem, or the cast throws ClassCastException.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        if (this == newItem as DiscoveryTitleListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // Nothing changed means the content is the same
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemDiscoveryTitleBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.listitem_discovery_title, parent, false)
            )
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        with(holder as ViewHolder) {
            binding.title.setText(textId)
            // getColor resolves colorId against the holder's context, so a colorId that does not
            // exist throws Resources.NotFoundException at bind time, not at construction.
            binding.title.setTextColor(context.getColor(colorId))
        }
    }
}
