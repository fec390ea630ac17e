/*
 * Inflates the loader row layout and tells loaders apart by their tag. It is a plain class rather
 * than a data class, so both uid and getChangePayloads are built on tag alone instead of on
 * generated equality.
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
import ru.galnelio.osnova.databinding.ListitemLoaderBinding

class LoaderListItem(
    val tag: String,
) : ListItem {
    /**
     * Extends RecyclerView.ViewHolder directly and keeps no reference to the binding.
     */
    class ViewHolder(binding: ListitemLoaderBinding) : RecyclerView.ViewHolder(binding.root)

    override val uid: AdapterUid get() {
        /**
         * Built from tag.hashCode(), so two loaders with the same tag share a uid.
         */
        return AdapterUid(-866036596, 4, tag.hashCode().toLong(), 0L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Unchecked cast to LoaderListItem. Only tag is compared, so loaders with equal tags count
        // as equal content.
        val item = newItem as LoaderListItem
        if (tag == item.tag) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }
}
