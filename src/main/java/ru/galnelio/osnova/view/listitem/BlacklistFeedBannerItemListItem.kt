/*
 * Draws one row of a blacklist feed banner, whose look depends on Data.state. State 1 shows a
 * tinted icon and a clickable action text in the primary color. State 2 shows a result text in the
 * secondary color and, if it has a label, the result button. Clicks pass tag and objectId to the
 * listener. The row id is hashed from tag and objectId, in the same way as the footer's.
 */
package ru.galnelio.osnova.view.listitem

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemBlacklistFeedBannerItemBinding
import ru.galnelio.osnova.ktx.selectableItemBackground
import ru.galnelio.osnova.ktx.setStartDrawable
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Objects

data class BlacklistFeedBannerItemListItem(private val data: Data) : OsnovaListItem {
    override fun getItemType() = 8

    /**
     * Declared in the class body, so it is kept out of the data class equals, hashCode and copy.
     */
    var listener: Listener? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemBlacklistFeedBannerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * A footer and an item with the same tag and objectId get the same id, because both hash only
     * those two fields.
     */
    override fun getItemId(): Long = Objects.hash(data.tag, data.objectId).toLong()

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ctx = holder.itemView.context

        holder as ViewHolder

        // In any state other than 1, null is passed, which removes the icon from the action text.
        if (data.actionIcon != null) {
            val icon = if (data.state == 1) {
                DrawableHelper.tintDrawable(ctx, data.actionIcon, R.color.osnova_theme_skins_Icon)
            } else {
                null
            }
            holder.binding.actionText.setStartDrawable(icon)
        }

        // A resource of 0 means none is set; when name is present it fills the resource's format
        // placeholder through String.format.
        if (data.actionTextRes != 0 && data.state == 1) {
            val text = if (data.name != null) {
                String.format(ctx.getString(data.actionTextRes), data.name)
            } else {
                ctx.getString(data.actionTextRes)
            }
            holder.binding.actionText.text = text
            holder.binding.actionText.setTextColor(
                ContextCompat.getColor(ctx, R.color.osnova_theme_skins_TextPrimaryDefault)
            )
            holder.binding.actionText.isClickable = true
            // Gives the clickable text a touch-feedback background from the theme.
            holder.binding.actionText.background = ctx.selectableItemBackground()
        }

        // In state 2 the same view shows the result, with clicks and the touch background turned
        // off.
        if (data.resultTextRes != 0 && data.state == 2) {
            val text = if (data.name != null) {
                String.format(ctx.getString(data.resultTextRes), data.name)
            } else {
                ctx.getString(data.resultTextRes)
            }
            holder.binding.actionText.text = text
            holder.binding.actionText.setTextColor(
                ContextCompat.getColor(ctx, R.color.osnova_theme_skins_TextSecondaryDefault)
            )
            holder.binding.actionText.isClickable = false
            holder.binding.actionText.background = null
        }

        // A label resource of 0 hides the button in every state; otherwise it shows only in state
        // 2.
        if (data.resultButtonTextRes != 0) {
            holder.binding.resultButtonText.setText(data.resultButtonTextRes)
            holder.binding.resultButton.isVisible = data.state == 2
        } else {
            holder.binding.resultButton.isVisible = false
        }

        holder.binding.resultButton.setOnClickListener {
            listener?.onResultClicked(data.tag, data.objectId)
        }

        holder.binding.actionText.setOnClickListener {
            // The listener is attached in every state, so this check keeps taps outside state 1
            // from reaching onActionClicked.
            if (data.state == 1) {
                listener?.onActionClicked(data.tag, data.objectId)
            }
        }
    }

    interface Listener {
        fun onActionClicked(tag: Int, objectId: Int)
        fun onResultClicked(tag: Int, objectId: Int)
    }

    /**
     * Only states 1 and 2 change the action text; any other value keeps the text and style the
     * view already had.
     */
    data class Data(
        val tag: Int,
        val objectId: Int,
        val state: Int,
        val actionIcon: Int? = null,
        val name: String? = null,
        val actionTextRes: Int = 0,
        val resultTextRes: Int = 0,
        val resultButtonTextRes: Int = 0,
    )

    private class ViewHolder(val binding: ListitemBlacklistFeedBannerItemBinding) : BaseViewHolder(binding.root)

    companion object
}
