/*
 * Shows one list row with a comment's rating: up and down buttons, a signed score, and an optional
 * strip of avatars. The row is built from an immutable Data snapshot. createViewHolder inflates
 * the row binding. bindViewHolder then styles every view from the like state and wires the three
 * clicks to private handlers. Those handlers read the mutable listener field only when a click
 * happens, so a listener assigned after binding is still reached. With no listener set, clicks do
 * nothing.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemActionLikeBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.ktx.coloredSelectableBackground
import ru.galnelio.osnova.ktx.selectableBackground
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class ActionLikeListItem(
    private val data: Data
) : OsnovaListItem {
    override fun getItemType(): Int = 1
    /**
     * The stable id is the comment id widened to Long, e.g. comment 42 gives 42L.
     */
    override fun getItemId(): Long = data.commentId.toLong()
    override val isSelectable: Boolean = false

    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode and
     * copy ignore it. Two items with equal Data compare equal whatever their listeners are.
     */
    var listener: Listener? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemActionLikeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as ViewHolder) {
        val context = itemView.context
        // A missing likes object counts as a score of 0 and shows as "0" in the secondary colour.
        val summ = data.commentLikes?.summ ?: 0
        // A value of 1 styles the up side as active and -1 the down side. Any other value,
        // including null, leaves both layouts transparent and both icons in the secondary text
        // colour.
        val isLiked = data.commentLikes?.isLiked

        binding.ratingUpLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isLiked == 1) {
                    R.color.osnova_theme_skins_ButtonPrimaryPositive
                } else {
                    android.R.color.transparent
                }
            )
        )
        binding.ratingDownLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isLiked == -1) {
                    R.color.osnova_theme_skins_ButtonPrimaryNegative
                } else {
                    android.R.color.transparent
                }
            )
        )

        binding.ratingUp.apply {
            // The active button gets a plain ripple over its already coloured layout and a white
            // icon. An inactive button instead carries a ripple in its own positive or negative
            // colour.
            background = if (isLiked == 1) {
                selectableBackground(context)
            } else {
                coloredSelectableBackground(context, this, R.color.osnova_theme_skins_ButtonPrimaryPositive)
            }
            setImageDrawable(
                DrawableHelper.getTintedDrawable(
                    context,
                    R.drawable.osnova_theme_ic_rating_up,
                    if (isLiked == 1) {
                        android.R.color.white
                    } else {
                        R.color.osnova_theme_skins_TextSecondaryDefault
                    }
                )
            )
        }
        binding.ratingDown.apply {
            background = if (isLiked == -1) {
                selectableBackground(context)
            } else {
                coloredSelectableBackground(context, this, R.color.osnova_theme_skins_ButtonPrimaryNegative)
            }
            setImageDrawable(
                DrawableHelper.getTintedDrawable(
                    context,
                    R.drawable.osnova_theme_ic_rating_down,
                    if (isLiked == -1) {
                        android.R.color.white
                    } else {
                        R.color.osnova_theme_skins_TextSecondaryDefault
                    }
                )
            )
        }
        // Picks both the text colour and the format. Only positive scores get an explicit plus,
        // e.g. 5 gives "+5" in the positive colour. For -3, "%d" already yields "-3", shown in the
        // negative colour.
        val mask = when {
            summ == 0 -> {
                binding.rating.setTextColor(
                    ContextCompat.getColor(context, R.color.osnova_theme_skins_TextSecondaryDefault)
                )
                "%d"
            }
            summ > 0 -> {
                binding.rating.setTextColor(
                    ContextCompat.getColor(context, R.color.osnova_theme_skins_ButtonPrimaryPositive)
                )
                "+%d"
            }
            else -> {
                binding.rating.setTextColor(
                    ContextCompat.getColor(context, R.color.osnova_theme_skins_ButtonPrimaryNegative)
                )
                "%d"
            }
        }
        // Formatting with the device default locale means the digits follow the user's locale
        // settings.
        binding.rating.text = String.format(Locale.getDefault(), mask, summ)

        val avatars = binding.avatars
        // The avatar strip and its ripple exist only when there is at least one avatar. Setting
        // the background to null removes the ripple for an empty list.
        if (data.avatars.isNotEmpty()) {
            avatars.setAvatars(data.avatars)
            avatars.visibility = View.VISIBLE
            binding.infoLayout.background = selectableBackground(context)
        } else {
            avatars.visibility = View.GONE
            binding.infoLayout.background = null
        }
        binding.infoLayout.isClickable = data.avatars.isNotEmpty()
        binding.infoLayout.setOnClickListener { handleAvatarsClick(this@ActionLikeListItem, it) }
        binding.ratingUp.setOnClickListener { handleRatingUpClick(this@ActionLikeListItem, it) }
        binding.ratingDown.setOnClickListener { handleRatingDownClick(this@ActionLikeListItem, it) }
    }

    /**
     * Keeps the generated binding so bindViewHolder can reach the row's views after the cast.
     */
    private class ViewHolder(val binding: ListitemActionLikeBinding) : BaseViewHolder(binding.root)

    /**
     * The avatar check is repeated here, so a click on a row with no avatars never reaches the
     * listener.
     */
    private fun handleAvatarsClick(item: ActionLikeListItem, view: View) {
        if (item.data.avatars.isNotEmpty()) {
            item.listener?.onAvatarsClick(item.data.commentId)
        }
    }

    private fun handleRatingUpClick(item: ActionLikeListItem, view: View) {
        item.listener?.onRatingUp()
    }

    private fun handleRatingDownClick(item: ActionLikeListItem, view: View) {
        item.listener?.onRatingDown()
    }

    data class Data(
        val commentId: Int,
        val commentLikes: Embeds.CommentLikes?,
        val avatars: List<String>
    )

    /**
     * Only onAvatarsClick receives the comment id. The rating callbacks carry no id, so the
     * receiver has to know which comment the row belongs to.
     */
    interface Listener {
        fun onAvatarsClick(commentId: Int)
        fun onRatingUp()
        fun onRatingDown()
    }
}
