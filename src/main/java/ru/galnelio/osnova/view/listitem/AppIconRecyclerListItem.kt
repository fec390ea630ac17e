/*
 * Builds one outer list row that hosts a horizontal, nested RecyclerView of AppIconListItem tiles.
 * Each ViewHolder creates its own SimpleListAdapter and sets up the layout manager once. onBind
 * then passes the row's item list to that adapter through updateItems.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter.Companion.submitList
import ru.galnelio.osnova.databinding.ListitemRecyclerIconAppBinding

class AppIconRecyclerListItem(
    private val items: ArrayList<AppIconListItem>
) : ListItem {
    override val uid: AdapterUid
        get() = AdapterUid(158497134, 6, 0L, 0L)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemRecyclerIconAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder

        holder.updateItems(items)
    }

    class ViewHolder(val binding: ListitemRecyclerIconAppBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and kept across binds, so each rebind submits a new list to the
         * same adapter instead of replacing it.
         */
        private val adapter = SimpleListAdapter()

        init {
            binding.iconList.run {
                this.adapter = this@ViewHolder.adapter
                @Suppress("KotlinConstantConditions")
                layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            }
        }

        fun updateItems(items: List<AppIconListItem>) {
            adapter.submitList(items)
        }
    }
}
