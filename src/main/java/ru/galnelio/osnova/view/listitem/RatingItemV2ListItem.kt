/*
 * Binds one rating-list row from an optional RatingPOJO: position, name, avatar, rating text,
 * movement arrows and a subscribe button. The data class's constructor values drive both onBind
 * and the diff result in getChangePayloads. onBind passes values into the nested ViewHolder's
 * setters and routes clicks back to the item, which forwards them to the Listener. A subscription
 * change returns through a callback that writes the new state into the subsite and refreshes the
 * button.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.context.ktx.getColorDrawable
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.ListitemRatingItemV2Binding
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.RatingPOJO
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * Equality covers all six constructor values, including listener and auth, so items with the same
 * data but different listener instances compare unequal.
 */
data class RatingItemV2ListItem(
    private val forceShowSubscribeButton: Boolean = false,
    private val showRating: Boolean = true,
    private val ratingPOJO: RatingPOJO? = null,
    @ColorRes private val backgroundColorRes: Int = android.R.color.transparent,
    private val listener: Listener,
    private val auth: Auth
): ListItem {

    fun hasDivider() = true

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ListitemRatingItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Every instance returns the same uid, whatever its data.
     */
    override val uid: AdapterUid get() = AdapterUid(-1928608225, 6, 0L, 0L)

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        val viewHolder = holder as ViewHolder

        // A missing POJO shows position 0.
        val rating = ratingPOJO?.position ?: 0

        // Values below 10000 are shown whole; larger ones are cut to thousands by integer
        // division, so 12345 becomes "12k" and 10999 becomes "10k".
        viewHolder.binding.positionText.text = if (rating < 10000) {
            rating.toString()
        } else {
            "${rating / 1000}k"
        }

        viewHolder.binding.nameText.text = ratingPOJO?.subsite?.name.toString()

        // Get avatar url
        val avatarUrl = LeonardoOsnova.buildScaledUrl(1 * 108, ratingPOJO?.subsite?.avatarUrl)

        // Build image request
        val requestCreator = if (avatarUrl != null && avatarUrl.contains("/data/") && !avatarUrl.contains("://")) {
            Picasso.get().load(File(avatarUrl))
        } else {
            // A null or empty url is replaced by a fixed string so load always receives a
            // non-empty path.
            Picasso.get().load(if (avatarUrl.isNullOrEmpty()) "http://null" else avatarUrl)
        }
        // Setup requestCreator
        requestCreator
            .resize(24.dpToPx(context), 24.dpToPx(context))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_rectangle_placeholder)
            .error(R.drawable.osnova_common_rectangle_placeholder)
            .into(viewHolder.binding.avatarImage)

        // Update elements for subscription button
        val isSubscribed = ratingPOJO?.subsite?.isSubscribed == true
        viewHolder.updateSubscribe(isSubscribed)

        // Set visibility for elements based on settings
        val subscribeVisibility = !auth.isCurrentSubsite(ratingPOJO?.subsite?.id) &&
            !(ratingPOJO?.subsite?.isSubscribed == true && !forceShowSubscribeButton)
        // The button is hidden but keeps its space when the subsite is the current user's own, or
        // when it is already subscribed and forceShowSubscribeButton is false; with force set, a
        // subscribed subsite still shows it.
        viewHolder.setSubscribeVisibility(subscribeVisibility)
        viewHolder.setRating(if (showRating) ratingPOJO?.rating else null)
        // With showRating false the rating text is hidden and direction 0 hides both arrows; a
        // missing state also counts as 0.
        viewHolder.setPositionArrows(if (showRating) ratingPOJO?.state ?: 0 else 0)
        viewHolder.setBackground(context.getColorDrawable(backgroundColorRes))

        // Listeners are set on every bind so a recycled holder fires for the item now bound to it.
        viewHolder.binding.subsiteLayout.setOnClickListener(this::onSubsiteClick)
        viewHolder.binding.subscribeButton.setOnClickListener { view -> onSubscribeClick(holder, view) }
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // The cast assumes the differ only compares items of this type; any other type throws.
        // Equal items report unchanged content, and any difference asks for a full rebind.
        if (this == (newItem as RatingItemV2ListItem)) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    private fun onSubsiteClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ratingPOJO?.subsite?.let {
            listener.onSubsiteClick(it)
        }
    }

    private fun onSubscribeClick(holder: RecyclerView.ViewHolder, @Suppress("UNUSED_PARAMETER") view: View) {
        // Unauthorized users get onAuthRequired instead of a subscription request; for an
        // authorized user with no subsite, the click does nothing.
        if (auth.isAuthorized()) {
            ratingPOJO?.subsite?.let { subsite ->
                listener.onSubscriptionChange(
                    subsite.id,
                    subsite.inAppTagName,
                    // Invert subscription
                    !(subsite.isSubscribed == true)
                ) { subscribed ->
                    subsite.isSubscribed = subscribed
                    (holder as ViewHolder).updateSubscribe(subscribed)
                }
            }
        } else {
            listener.onAuthRequired()
        }
    }

    /**
     * @see BaseViewHolder
     */
    internal class ViewHolder(val binding: ListitemRatingItemV2Binding): BaseViewHolder(binding.root) {
        fun setBackground(@Suppress("SameParameterValue") background: Drawable) {
            itemView.background = background
        }

        fun setRating(rating: String?) {
            // A null or empty rating removes the view from layout rather than leaving blank space.
            if (!rating.isNullOrEmpty()) {
                binding.ratingText.text = rating
                binding.ratingText.visibility = View.VISIBLE
            } else {
                binding.ratingText.visibility = View.GONE
            }
        }

        fun setPositionArrows(direction: Int) {
            // A positive direction shows only the up arrow, a negative one only the down arrow,
            // and zero neither.
            binding.arrowUp.visibility = if (direction > 0) View.VISIBLE else View.GONE
            binding.arrowDown.visibility = if (direction < 0) View.VISIBLE else View.GONE
        }

        fun updateSubscribe(isSubscribed: Boolean) {
            binding.subscribeButton.setSubsiteState(isSubscribed)
        }

        fun setSubscribeVisibility(visible: Boolean) {
            binding.subscribeButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    interface Listener : AuthListener {
        fun onSubsiteClick(subsite: DBSubsite)
        /**
         * currentState is the requested state, the inverse of the subsite's present one; the
         * callback receives the resulting state, which the item writes back into the subsite and
         * the button.
         */
        fun onSubscriptionChange(subsiteId: Int, alias: String, currentState: Boolean, callback: (subscribed: Boolean) -> Unit)
    }

}
