/*
 * Shows one profile row with an icon, a title string resource and an optional summary text, and
 * forwards taps to a listener set on the item. createViewHolder inflates the row layout, and
 * bindViewHolder fills it from this item's fields and attaches the click handler.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemSummaryProfileBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class SummaryProfileListItem(
    val icon: Int, // must be @DrawableRes
    val textRes: Int, // must be @StringRes
    val summaryText: String? = null
) : OsnovaListItem {
    override fun getItemType() = 87

    override val isSelectable get() = true

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemSummaryProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewHolder) {
            binding.image.setImageResource(icon)
            binding.name.setText(textRes)
            binding.values.text = summaryText
        }

        // The lambda captures this item and reads clickListener only when tapped, so a listener
        // assigned after binding is still used. Rebinding a recycled holder replaces the handler.
        holder.itemView.setOnClickListener { view -> handleClick(this, view) }
    }

    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy.
     */
    var clickListener: View.OnClickListener? = null

    companion object {
        private fun handleClick(item: SummaryProfileListItem, view: View) {
            item.clickListener?.onClick(view)
        }
    }

    private class ViewHolder(val binding: ListitemSummaryProfileBinding)
        : BaseViewHolder(binding.root)
}
