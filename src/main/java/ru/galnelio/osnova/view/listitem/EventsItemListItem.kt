/*
 * Renders an event as a compact, selectable banner item. It shows the title, an upcoming-date
 * label with an optional clock icon, the location with an online fallback, and the price. A tap
 * sends the event id to listener, a mutable property that may be set after construction; while it
 * is null, taps do nothing. A touch listener gives press feedback: after 150 ms of holding, the
 * title turns the positive color. Releasing or cancelling restores the primary text color through
 * two Runnables owned by the ViewHolder.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemFeedBannerEventItemBinding
import ru.galnelio.osnova.db.entities.DBEvent
import ru.galnelio.osnova.ktx.formatPrice
import ru.galnelio.osnova.util.helper.DateHelper
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class EventsItemListItem(
    private val event: DBEvent
) : OsnovaListItem {
    override fun getItemType(): Int
        = 54

    override val isSelectable: Boolean get() = true

    override fun getItemId(): Long = event.id

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ListitemFeedBannerEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Declared outside the primary constructor, so the data class's equals, hashCode and copy
     * ignore it.
     */
    var listener: Listener? = null

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        (holder as ViewHolder).apply {
            binding.name.text = event.title
            // The date rules match EventListItem, except that here the date and icon views are
            // hidden directly.
            DateHelper(context).getFutureTimePair(event.date ?: 0L).apply {
                if (this != null && !first.isNullOrEmpty()) {
                    binding.date.visibility = View.VISIBLE
                    binding.date.text = first
                    binding.icon.visibility = if (second) View.VISIBLE else View.GONE
                    binding.icon.setImageDrawable(DrawableHelper.getTintedDrawable(
                        context,
                        R.drawable.osnova_theme_ic_event_time,
                        R.color.osnova_theme_skins_ButtonPrimaryPositive,
                    ))

                    // The date text uses the positive color only when second is true; otherwise it
                    // uses the icon color.
                    binding.date.setTextColor(ContextCompat.getColor(context,
                        if (!second) R.color.osnova_theme_skins_Icon
                        else R.color.osnova_theme_skins_ButtonPrimaryPositive
                    ))
                } else {
                    binding.icon.visibility = View.GONE
                    binding.date.visibility = View.GONE
                }
            }
            binding.place.text = event.location.let {
                if (it.isNullOrEmpty()) context.getString(R.string.online) else it
            }
            binding.cost.text = event.price.formatPrice(context.getString(R.string.price_free))

            holder.itemView.setOnClickListener {
                listener?.onEventClick(event.eventId ?: event.id.toInt())
            }
            // The lambda's event parameter is the MotionEvent and shadows the DBEvent property.
            // Returning false leaves the gesture unconsumed, so the click listener still fires.
            holder.itemView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Removes any pending restore from a previous release, so it cannot clear
                        // the new highlight.
                        holder.itemView.removeCallbacks(unSelectEvent)
                        // A tap shorter than 150 ms removes selectEvent on UP before it runs, so
                        // it never highlights. A gesture cancelled by scrolling also clears the
                        // highlight.
                        holder.itemView.postDelayed(selectEvent, 150L)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        holder.itemView.removeCallbacks(selectEvent)
                        holder.itemView.post(unSelectEvent)
                    }
                }
                false
            }
        }
    }

    private class ViewHolder(
        val binding: ListitemFeedBannerEventItemBinding
    ) : BaseViewHolder(binding.root) {
        /**
         * These are kept as fields so removeCallbacks matches the same Runnable instances that
         * were posted earlier.
         */
        val selectEvent = Runnable {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_ButtonPrimaryPositive))
        }

        val unSelectEvent = Runnable {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryDefault))
        }
    }

    interface Listener {
        fun onEventClick(eventId: Int)
    }
}
