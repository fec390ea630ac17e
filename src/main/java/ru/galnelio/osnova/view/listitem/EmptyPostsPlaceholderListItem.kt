/*
 * Shows a static row, inflated from listitem_empty_posts_placeholder, that carries no data.
 * Because the item has no state, getChangePayloads reports IsContentEquals and onBind has nothing
 * to write.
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
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemEmptyPostsPlaceholderBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class EmptyPostsPlaceholderListItem : ListItem {
    /**
     * The binding is only a constructor parameter and not a property, and onBind never touches the
     * row's views.
     */
    class ViewHolder(binding: ListitemEmptyPostsPlaceholderBinding) : BaseViewHolder(binding.root)

    override val uid: AdapterUid get() = AdapterUid(-763093796, 6, 0L, 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        /**
         * The cast only checks the type. A newItem of another class throws ClassCastException
         * before any result is built.
         */
        newItem as EmptyPostsPlaceholderListItem
        builder.add(PayloadResult.IsContentEquals)
        // Nothing changed means the content is the same
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
            ListitemEmptyPostsPlaceholderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.listitem_empty_posts_placeholder, parent, false)
            )
    )

    override fun onBind(holder: RecyclerView.ViewHolder) { }
}
