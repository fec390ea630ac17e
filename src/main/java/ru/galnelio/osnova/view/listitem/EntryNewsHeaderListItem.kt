/*
 * Shows a list header with today's date and a toggle button. The label and arrow icon follow the
 * expanded flag given at construction, and a tap tells the listener which state the item was in.
 * Nothing here changes expanded, so the caller must supply a new item to flip the header.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemNewsWidgetHeaderBinding
import ru.galnelio.osnova.util.helper.DateHelper
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class EntryNewsHeaderListItem(private var expanded: Boolean) : OsnovaListItem {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ListitemNewsWidgetHeaderBinding.inflate(inflater, parent, false))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val viewHolder = holder as ViewHolder

        // When expanded is true the label is action_expand with the down arrow; otherwise it is
        // action_collapse with the up arrow.
        val buttonTextId = if (expanded) R.string.action_expand else R.string.action_collapse
        val buttonIconId = if (expanded) {
            R.drawable.osnova_theme_ic_indicator2_down
        } else {
            R.drawable.osnova_theme_ic_indicator2_up
        }

        viewHolder.binding.toggleText.text = context.getString(buttonTextId).lowercase(
            Locale.getDefault()
        )
        viewHolder.binding.toggleIcon.setImageResource(buttonIconId)
        viewHolder.binding.toggleButton.setOnClickListener { onToggleClick(it) }

        val dateHelper = DateHelper(context)
        // The date is read at bind time, so it changes only when the item is bound again;
        // Locale.ROOT keeps the lowercasing independent of the device language.
        val formattedDate = dateHelper.formatDate(System.currentTimeMillis(), "d MMMM, EEEE")
            .lowercase(Locale.ROOT)
        viewHolder.binding.dateTextView.text = formattedDate
    }

    /**
     * With no listener set, a tap does nothing.
     */
    private fun onToggleClick(view: View) {
        if (expanded) {
            listener?.onExpandedClick()
        } else {
            listener?.onCollapsedClick()
        }
    }

    override fun getItemType(): Int {
        return 46
    }

    private inner class ViewHolder(val binding: ListitemNewsWidgetHeaderBinding) : BaseViewHolder(binding.root)

    interface Listener {
        fun onExpandedClick()
        fun onCollapsedClick()
    }

    var listener: Listener? = null
}
