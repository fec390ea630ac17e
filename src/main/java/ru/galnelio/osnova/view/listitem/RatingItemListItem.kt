/*
 * Builds one row of a subsite rating list in a RecyclerView. The row shows the subscriber count,
 * the name, the avatar, an optional rating with up or down arrows, a background colour and a
 * subscribe button. createViewHolder inflates the row binding, and bindViewHolder fills it from
 * Data and sends clicks to Listener. A subscription toggle goes through
 * Listener.changeSubscription, and its callback writes the result back into the shared subsite
 * object and redraws the button. Equality and hashing use Data only, so the listener and auth
 * never affect how items are compared.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemRatingItemBinding
import ru.galnelio.osnova.db.pojo.RatingPOJO
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.getBackgroundDrawable
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class RatingItemListItem(
    private val data: Data,
    private val listener: Listener,
    private val auth: Auth
) : OsnovaListItem {

    interface Listener : AuthListener {
        fun onSubsiteClicked(subsiteId: Int)
        fun changeSubscription(
            subsiteId: Int,
            subscribe: Boolean,
            callback: (Boolean) -> Unit
        )
    }

    /**
     * Being a data class, it compares all four fields, including ratingPOJO.
     * forceShowSubscribeButton keeps the button visible even when the user is already subscribed.
     */
    data class Data(
        val forceShowSubscribeButton: Boolean = false,
        val showRating: Boolean = true,
        val ratingPOJO: RatingPOJO? = null,
        @ColorRes val backgroundColorRes: Int = android.R.color.transparent
    )

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemRatingItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ctx = holder.itemView.context
        holder as ViewHolder
        // A missing POJO counts as 0. Counts under 10000 are shown in full, and larger ones use
        // integer division, so 12345 becomes "12k" and the remainder is dropped.
        val subscribers = data.ratingPOJO?.subscribersCount ?: 0
        holder.binding.subscribersCount.text = if (subscribers < 10000) {
            subscribers.toString()
        } else {
            "${subscribers / 1000}k"
        }
        // Calling toString on a nullable value gives the text "null" when the POJO or the name is
        // missing.
        holder.binding.name.text = data.ratingPOJO?.subsite?.name.toString()
        // The avatar is resized to a 24dp square and center-cropped, with the same placeholder
        // shown while loading and on error.
        val avatarUrl = LeonardoOsnova.getUrl(data.ratingPOJO?.subsite?.avatar, 108)
        // An empty path is replaced so that the error drawable is shown
        Picasso.get()
            .load(if (avatarUrl.isNullOrEmpty()) "http://null" else avatarUrl)
            .resize(24.dpToPx(ctx), 24.dpToPx(ctx))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_rectangle_placeholder)
            .error(R.drawable.osnova_common_rectangle_placeholder)
            .into(holder.binding.avatarImage)
        holder.updateSubscribe(data.ratingPOJO?.subsite?.isSubscribed == true)
        // The button shows for any subsite that is not the current user's own, as long as it is
        // not subscribed or the button is forced. For example, a subscribed subsite that is not
        // forced gets an invisible button.
        holder.setSubscribeVisibility(
            !auth.isCurrentUser(data.ratingPOJO?.subsite?.id) && (data.ratingPOJO?.subsite?.isSubscribed != true || data.forceShowSubscribeButton)
        )
        // When showRating is false, a null rating hides the text and 0 hides both arrows.
        holder.setRating(if (data.showRating) data.ratingPOJO?.rating else null)
        holder.setPositionArrows(if (data.showRating) data.ratingPOJO?.positionChange ?: 0 else 0)
        holder.setBackground(ctx.getBackgroundDrawable(data.backgroundColorRes))

        // Reports the subsite id; a tap does nothing when the POJO or the subsite is missing.
        holder.binding.subsiteContainer.setOnClickListener {
            data.ratingPOJO?.subsite?.let {
                listener.onSubsiteClicked(it.id)
            }
        }
        // An unauthorized user is sent to onAuthRequired. Otherwise the request asks for the
        // opposite of the current state, and a null state counts as not subscribed, so the request
        // subscribes.
        holder.binding.subscribeButton.setOnClickListener {
            if (auth.isAuthorized()) {
                data.ratingPOJO?.subsite?.let { subsite ->
                    listener.changeSubscription(subsite.id, subsite.isSubscribed != true) { subscribed ->
                        subsite.isSubscribed = subscribed
                        (holder as ViewHolder).updateSubscribe(subscribed)
                    }
                }
            } else {
                listener.onAuthRequired()
            }
        }
    }

    /**
     * Only the class and Data decide equality, which keeps this consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RatingItemListItem
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override val isSelectable: Boolean get() {
        return true
    }

    /**
     * This view type is distinct from the 82 and 86 used by the other list items shown here.
     */
    override fun getItemType(): Int {
        return 80
    }

    /**
     * Holds the binding and applies each visual state.
     */
    private class ViewHolder(val binding: ListitemRatingItemBinding) : BaseViewHolder(binding.root) {

        fun updateSubscribe(subscribed: Boolean) {
            binding.subscribeButton.setSubsiteState(subscribed)
        }

        // Up arrow for a positive change, down arrow for a negative one, none for zero
        fun setPositionArrows(position: Int) {
            binding.arrowUp.visibility = if (position > 0) View.VISIBLE else View.GONE
            binding.arrowDown.visibility = if (position < 0) View.VISIBLE else View.GONE
        }

        /**
         * A null or empty rating hides the text instead of showing a blank.
         */
        fun setRating(rating: String?) {
            if (rating.isNullOrEmpty()) {
                binding.ratingText.visibility = View.GONE
            } else {
                binding.ratingText.text = rating
                binding.ratingText.visibility = View.VISIBLE
            }
        }

        fun setBackground(background: Drawable) {
            itemView.background = background
        }

        /**
         * The button is made INVISIBLE rather than GONE, so the row keeps its layout space.
         */
        fun setSubscribeVisibility(visible: Boolean) {
            binding.subscribeButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
