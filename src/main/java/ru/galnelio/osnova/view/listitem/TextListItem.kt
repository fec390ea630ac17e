/*
 * Shows a single text row whose string and color come from the resource ids in Data, and forwards
 * taps to an optional listener. bindViewHolder casts the holder to this file's ViewHolder, sets
 * the text, and resolves the color through the holder's context on each bind. It then installs a
 * click handler that looks up the listener only at tap time.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemTextBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class TextListItem(val data: TextListItem.Data) : OsnovaListItem {
    override fun getItemType() = 88

    override val isSelectable get() = true

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        with (holder as ViewHolder) {
            binding.text.setText(data.textRes)
            binding.text.setTextColor(ContextCompat.getColor(context, data.textColorRes))
        }

        // Captures this item, so after a recycled holder is rebound, taps go to the listener of
        // the item bound last.
        holder.itemView.setOnClickListener { view -> handleClick(this, view) }
    }

    /**
     * Not a constructor property, so equality between two items depends only on data.
     */
    var clickListener: View.OnClickListener? = null

    /**
     * textColorRes is mutable, and changing it alters equals and hashCode of this Data and of the
     * enclosing item.
     */
    data class Data(
        @StringRes val textRes: Int,
        @ColorRes var textColorRes: Int
    )

    companion object {
        private fun handleClick(item: TextListItem, view: View) {
            item.clickListener?.onClick(view)
        }
    }

    private class ViewHolder(val binding: ListitemTextBinding)
        : BaseViewHolder(binding.root)
}
