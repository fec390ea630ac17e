/*
 * Binds one event to a card row. The row shows the title, an upcoming-date label, the location (or
 * the online text), the price, the organizer's name, badge and logo, the interested count and a
 * bookmark toggle. Event clicks and bookmark changes go to Listener. Tapping the bookmark while
 * Auth reports no sign-in calls openAuth instead. The inner ViewHolder flips isFavorite on the
 * shared DBEvent, redraws the icon and only then calls setFavorite. Equality and hashing use only
 * the event, so listener and auth never affect them.
 */
package ru.galnelio.osnova.view.listitem

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemEventBinding
import ru.galnelio.osnova.db.entities.DBEvent
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.formatPrice
import ru.galnelio.osnova.ktx.pluralize
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.util.helper.DateHelper
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class EventListItem(
    private val event: DBEvent,
    private val listener: Listener,
    private val auth: Auth
): OsnovaListItem {
    override fun getItemType(): Int
        = 53

    override fun getItemId(): Long = event.id

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ListitemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        (holder as ViewHolder).apply {
            binding.name.text = event.title
            // A null date is passed as 0. The date block is hidden when the helper returns null or
            // empty text. The Boolean second chooses the positive color and shows the clock icon.
            DateHelper(context).getFutureTimePair(event.date ?: 0L).apply {
                if (this != null && !first.isNullOrEmpty()) {
                    binding.dateLayout.visibility = View.VISIBLE
                    binding.dateText.text = first
                    binding.dateText.setTextColor(ContextCompat.getColor(context,
                        if (second) R.color.osnova_theme_skins_ButtonPrimaryPositive
                        else R.color.osnova_theme_skins_Icon
                    ))
                    binding.dateIcon.visibility = if (second) View.VISIBLE else View.GONE
                    binding.dateIcon.setImageDrawable(DrawableHelper.getTintedDrawable(
                        context,
                        R.drawable.osnova_theme_ic_event_time,
                        R.color.osnova_theme_skins_ButtonPrimaryPositive,
                    ))
                } else binding.dateLayout.visibility = View.GONE
            }
            // A null or empty location falls back to the localized online string.
            binding.where.text = event.location.let {
                if (it.isNullOrEmpty()) context.getString(R.string.online) else it
            }
            binding.price.text = event.price.formatPrice(context.getString(R.string.price_free))
            binding.iconVerified.visibility = if (event.company?.isVerified == true) View.VISIBLE else View.GONE
            binding.companyName.text = event.company?.name
            // Picasso rejects an empty path, so a null or empty logo is swapped for a fixed URL
            // string. The placeholder and error states both use the same rectangle drawable.
            Picasso.get()
                .load(event.company?.logo.let { if (it.isNullOrEmpty()) "http://null" else it })
                .resize(20.dpToPx(context), 20.dpToPx(context))
                .centerCrop()
                .placeholder(R.drawable.osnova_common_rectangle_placeholder)
                .error(R.drawable.osnova_common_rectangle_placeholder)
                .into(binding.companyImage)
            // This color and icon choice is repeated in eventChangeFavoriteState; keep both in
            // step.
            val color = if (event.isFavorite) R.color.osnova_theme_skins_ButtonPrimaryDefault
            else R.color.osnova_theme_skins_TextSecondaryDefault
            val icon = if (event.isFavorite) R.drawable.osnova_theme_ic_entry_feed_bookmark_filled
            else R.drawable.osnova_theme_ic_entry_feed_bookmark
            binding.markAsFavorite.setImageDrawable(DrawableHelper.getTintedDrawable(context, icon, color))
            // isFavorite is read at click time. eventChangeFavoriteState writes it back, so a
            // second tap toggles the value back again. The Long id is narrowed with toInt().
            binding.markAsFavoriteLayout.setOnClickListener { view ->
                if (auth.isAuthorized) {
                    eventChangeFavoriteState(event.id.toInt(), !event.isFavorite)
                    view.isHapticFeedbackEnabled = true
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                } else {
                    listener.openAuth()
                }
            }
            // A count of zero hides the label; any other value is pluralized from the string
            // array.
            binding.interestedCount.visibility = if (event.interestedCount != 0) View.VISIBLE else View.GONE
            binding.interestedCount.text = event.interestedCount.pluralize(
                context.resources.getStringArray(R.array.event_interested_plural)
            )
            // Prefers eventId and falls back to the database id when it is null.
            binding.eventLayout.setOnClickListener {
                listener.onEventClick(event.eventId ?: event.id.toInt())
            }
        }
    }

    /**
     * Compares only the wrapped event; listener and auth are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventListItem

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int = event.hashCode()

    /**
     * This is an inner class, so event and listener here belong to the EventListItem whose
     * createViewHolder built this holder.
     */
    private inner class ViewHolder(
        val binding: ListitemEventBinding
    ) : BaseViewHolder(binding.root) {
        // Updates the model first, then redraws the bookmark, then notifies the listener. The Job
        // returned by setFavorite is not kept.
        fun eventChangeFavoriteState(id: Int, favorite: Boolean) {
            event.isFavorite = favorite
            val color = if (event.isFavorite) R.color.osnova_theme_skins_ButtonPrimaryDefault
            else R.color.osnova_theme_skins_TextSecondaryDefault
            val icon = if (event.isFavorite) R.drawable.osnova_theme_ic_entry_feed_bookmark_filled
            else R.drawable.osnova_theme_ic_entry_feed_bookmark
            binding.markAsFavorite.setImageDrawable(DrawableHelper.getTintedDrawable(context, icon, color))
            listener.setFavorite(id, favorite)
        }
    }

    interface Listener: AuthListener {
        fun onEventClick(eventId: Int?)
        fun setFavorite(eventId: Int, isFavorite: Boolean): Job
    }
}
