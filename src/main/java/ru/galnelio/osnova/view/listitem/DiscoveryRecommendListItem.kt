/*
 * Shows one recommended subscription entry as a card in a RecyclerView, with its name, pluralized
 * subscriber count, avatar, cover media, markdown description and a subscribe button. The item
 * holds the entry's data and both creates and binds its own ViewHolder. bindViewHolder derives an
 * optional color from the cover, uses it to fill the avatar's placeholder, and then calls each
 * bind method on the holder. The holder remembers the last gradient and button state it applied,
 * so repeated binds skip restyling. User actions go out through the Listener, and a subscribe
 * toggle comes back through a callback that stores the new state on the item and restyles the
 * button.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.Color.parseColor
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemDiscoveryRecommendBinding
import ru.galnelio.osnova.db.Embeds.DBThumb
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.pluralize
import ru.galnelio.osnova.util.getDrawableCompat
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.media.MediaItem

data class DiscoveryRecommendListItem(
    private val id: Int,
    private val tag: String,
    private val name: String?,
    private val description: String?,
    private val subscribersCount: Int,
    private val avatar: String?,
    private val cover: DBThumb?,
    private var isSubscribed: Boolean
): OsnovaListItem {
    /**
     * Receives every user action from the card; onSubscribeToggle reports the resulting subscribed
     * state through its callback, which the item then stores and shows.
     */
    interface Listener {
        fun onItemClick(id: Int)
        fun onLinkClick(link: String, type: OsnovaTextView.LinkType)
        fun onSubscribeToggle(id: Int, tag: String, subscribe: Boolean, callback: (Boolean) -> Unit)
    }

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it,
     * and a copy starts with no listener; while it is null, taps do nothing.
     */
    var listener: Listener? = null

    inner class ViewHolder(
        val binding: ListitemDiscoveryRecommendBinding
    ): PlayableViewHolder(binding.root) {
        /**
         * Both start null so that the first call always styles the views; after that they record
         * what the views currently show, which is still true when the holder is reused for another
         * item.
         */
        private var coverGradientEnabled: Boolean? = null
        private var actionButtonIsSubscribed: Boolean? = null

        /**
         * Switches between light text over a gradient-shaded cover and the plain theme colors;
         * passing the value already applied returns at once.
         */
        private fun setCoverGradientEnabled(enabled: Boolean) {
            if (coverGradientEnabled == enabled) return
            coverGradientEnabled = enabled

            with (binding) {
                subscribersCountTextView.alpha = if (enabled) 0.5f else 1f
                subscribersCountTextView.setTextColor(ContextCompat.getColor(context,
                    if (enabled) android.R.color.white
                    else R.color.osnova_theme_skins_TextSecondaryDefault
                ))

                nameTextView.setTextColor(ContextCompat.getColor(context,
                    if (enabled) R.color.osnova_theme_skins_ButtonPrimaryText
                    else R.color.osnova_theme_skins_TextPrimaryDefault
                ))

                // The foreground gradient runs top to bottom through the three colors, darkening
                // the cover behind the white name text; null removes it.
                coverView.foreground = if (enabled) {
                   DrawableHelper.createGradient(
                       context,
                       GradientDrawable.Orientation.TOP_BOTTOM,
                       parseColor("#00FFFFFF"),
                       parseColor("#00000000"),
                       parseColor("#000000")
                   ).build()
                } else {
                    null
                }
            }
        }

        /**
         * Styles the card either as subscribed (check icon, unsubscribe label, content background)
         * or as unsubscribed (plus icon, subscribe label, primary button background); icon size
         * and margin differ per state, while the text margin is 30dp in both. Nothing happens if
         * that state is already shown.
         */
        fun bindActionButton(subscribed: Boolean) {
            if (actionButtonIsSubscribed == subscribed) return
            actionButtonIsSubscribed = subscribed

            when {
                subscribed -> with (binding) {
                    card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_BgContentDefault))
                    // Assigning the changed params back makes the view request a new layout, which
                    // changing the fields alone would not do.
                    buttonActionIcon.layoutParams = (binding.buttonActionIcon.layoutParams as ViewGroup.MarginLayoutParams)
                        .also {
                            it.height = 11.dpToPx(context)
                            it.width = 14.dpToPx(context)
                            it.marginStart = 17.dpToPx(context)
                        }
                    buttonActionIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.osnova_theme_ic_check))
                    buttonActionIcon.drawable?.setTint(ContextCompat.getColor(context, R.color.osnova_theme_skins_ButtonPrimaryPositive))
                    buttonActionText.setText(R.string.unsubscribe)
                    buttonActionText.setTextColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryDefault))
                    buttonActionText.layoutParams = (binding.buttonActionText.layoutParams as ViewGroup.MarginLayoutParams)
                        .also {
                            it.marginStart = 30.dpToPx(context)
                        }
                }
                !subscribed -> with (binding) {
                    card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_ButtonPrimaryDefault))
                    buttonActionIcon.layoutParams = (buttonActionIcon.layoutParams as ViewGroup.MarginLayoutParams)
                        .also {
                            it.height = 16.dpToPx(context)
                            it.width = 18.dpToPx(context)
                            it.marginStart = 16.dpToPx(context)
                        }
                    buttonActionIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.osnova_theme_ic_plus_12))
                    buttonActionIcon.drawable?.setTint(ContextCompat.getColor(context, android.R.color.white))
                    buttonActionText.setText(R.string.action_subscribe)
                    buttonActionText.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    buttonActionText.layoutParams = (binding.buttonActionText.layoutParams as ViewGroup.MarginLayoutParams)
                        .also {
                            it.marginStart = 30.dpToPx(context)
                        }
                }
            }
        }

        fun bindAvatar(picture: String?, backgroundColor: Int?) {
            // Picasso rejects an empty path, so a missing or empty picture is swapped for a fixed
            // URL; the request still runs and shows the placeholder or error drawable below if the
            // image does not load.
            val url = if (picture.isNullOrEmpty()) "http://null" else picture

            Picasso.get().load(url)
                .resize(64.dpToPx(context), 64.dpToPx(context))
                .centerCrop()
                .placeholder(backgroundColor?.let {
                    ColorDrawable(it)
                } ?: run {
                    context.getDrawableCompat(R.drawable.osnova_common_rectangle_placeholder)
                })
                .error(backgroundColor?.let {
                    ColorDrawable(it)
                } ?: run {
                    context.getDrawableCompat(R.drawable.osnova_common_rectangle_placeholder)
                })
                .into(binding.avatar)
        }

        /**
         * Only an empty cover gets the plain theme style; any other cover, including null, gets
         * the gradient and white text.
         */
        fun bindCover(cover: DBThumb?) {
            if (cover?.isEmpty() == true) {
                setCoverGradientEnabled(false)
                // Clears the previous item's cover from a reused holder.
                binding.mediaView.setMediaItem(MediaItem.fromThumb(0, cover))
            } else {
                setCoverGradientEnabled(true)

                binding.mediaView.setMediaItem(
                    MediaItem.fromThumb(0, cover)
                )
            }
        }

        fun bindDescription(description: String?) {
            binding.descriptionTextView.apply {
                // Taps on links inside the markdown are forwarded to the listener together with
                // their link type.
                setMarkdown(description, true)
                setMarkdownDelegateClickListener { holder, url ->
                    listener?.onLinkClick(url, holder.linkType)
                }
            }
        }

        fun bindName(name: String?) {
            binding.nameTextView.text = name
        }

        fun bindSubscribersCount(count: Int) {
            // pluralize picks the form for count from the subscribers_plural array.
            val strings = context.resources.getStringArray(R.array.subscribers_plural)
            binding.subscribersCountTextView.text = count.pluralize(strings)
        }

        /**
         * Playback control is passed straight to the cover's media view.
         */
        override fun startPlayback() {
            binding.mediaView.startPlayback()
        }

        override fun stopPlayback() {
            binding.mediaView.stopPlayback()
        }
    }

    /**
     * The entry id also serves as the stable RecyclerView item id.
     */
    override fun getItemId(): Long {
        return id.toLong()
    }

    override fun getItemType(): Int {
        return 25
    }

    // Last known card width, used while the parent is not measured yet
    private var cachedWidth = 0
    /**
     * Fixes the card width to the parent's width minus 30dp; for example, a 1080px parent at
     * density 3 gives 1080 - 90 = 990px. An unmeasured parent gives zero or less, so the width
     * this item last computed is reused instead, and that width is 0 until one measurement
     * succeeds.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemDiscoveryRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val parentWidth = parent.measuredWidth.minus(30.dpToPx(parent.context))
        val cardWidth = if (parentWidth > 0) parentWidth else cachedWidth
        binding.root.updateLayoutParams {
            width = cardWidth
        }
        cachedWidth = cardWidth

        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder

        holder.bindName(name)
        holder.bindSubscribersCount(subscribersCount)
        // The color gets a leading # unless it already starts with one and is at least 4 chars
        // long, so ff8800 becomes #ff8800. Any value parseColor rejects yields null, and the
        // avatar then falls back to the placeholder drawable.
        val coverColor: Int? = cover?.color?.let {
            try {
                parseColor(if (it.startsWith("#") && it.length >= 4) it else "#$it")
            } catch (ignored: Exception) {
                null
            }
        }
        holder.bindAvatar(avatar, coverColor)
        holder.bindCover(cover)
        holder.bindDescription(description)
        holder.bindActionButton(isSubscribed)

        // Asks for the opposite of the current state; the listener decides the outcome, and the
        // callback stores it on this item (which also changes its equals and hashCode) before
        // restyling the button.
        holder.binding.card.setOnClickListener {
            listener?.onSubscribeToggle(id, tag, !isSubscribed) {
                this.isSubscribed = it
                holder.bindActionButton(isSubscribed)
            }
        }

        with (holder.itemView) {
            // Taps anywhere else on the card open the entry by its id.
            setOnClickListener {
                listener?.onItemClick(id)
            }
        }
    }
}
