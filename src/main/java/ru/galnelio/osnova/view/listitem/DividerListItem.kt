/*
 * Draws a horizontal divider row whose thickness, side margins and colours come from constructor
 * values. createViewHolder inflates listitem_divider. onBind paints the container and the divider,
 * then rewrites the divider's layout params on every bind, so a recycled holder never keeps sizes
 * from an earlier item. For each size, a resource id of 0 means unset and a raw dp value is used
 * instead. getChangePayloads compares whole instances by value.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemDividerBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * marginLeft and dividerHeight are dp values, used only when marginStartRes and heightRes are 0.
 * marginEnd has no dp fallback and becomes 0 when marginEndRes is 0.
 */
data class DividerListItem(
    val marginLeft: Int = 0,
    val dividerHeight: Float = 0.5f,
    @DimenRes val heightRes: Int = 0,
    @DimenRes val marginStartRes: Int = 0,
    @DimenRes val marginEndRes: Int = 0,
    @ColorRes val parentColorRes: Int = android.R.color.transparent,
    @ColorRes val dividerColorRes: Int = R.color.divider_list_item
) : ListItem {
    class ViewHolder(val binding: ListitemDividerBinding) : BaseViewHolder(binding.root)

    override val uid: AdapterUid get() = AdapterUid(260341152, 6, 0L, 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        /**
         * Equality across all seven fields gives IsContentEquals, and any difference gives
         * CalculateImpossible. The cast throws if newItem is another type.
         */
        if (this == newItem as DividerListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // Nothing changed means the content is the same
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemDividerBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.listitem_divider, parent, false)
            )
        )
    }

    override fun shouldTrackVisibility(): Boolean = false

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        with(holder as ViewHolder) {
            binding.container.setBackgroundColor(context.getColor(parentColorRes))
            binding.divider.setBackgroundColor(context.getColor(dividerColorRes))

            // The cast requires the divider's parent in listitem_divider to be a FrameLayout.
            // Assigning layoutParams back, instead of only mutating them, makes the view lay
            // itself out again.
            binding.divider.layoutParams = (binding.divider.layoutParams as FrameLayout.LayoutParams).apply {
                width = MATCH_PARENT
                // Both branches truncate the float pixel size with toInt, so for example 1.75 px
                // becomes 1.
                height = if (heightRes == 0) dividerHeight.dpToPx(context).toInt() else context.resources.getDimension(heightRes).toInt()
                marginStart = if (marginStartRes == 0) marginLeft.dpToPxInt(context) else context.resources.getDimension(marginStartRes).toInt()
                marginEnd = if (marginEndRes == 0) 0 else context.resources.getDimension(marginEndRes).toInt()
            }
        }
    }
}
