/*
 * Draws a coloured strip below each visible RecyclerView row, with its height, left inset and
 * colours chosen from the row's item and the item after it. getDividerPayload finds the adapter
 * (the first child of a ConcatAdapter, else the adapter itself). If that adapter implements
 * DecorationListAdapter, it maps the row's view type to a DividerPayload; otherwise, or when no
 * rule matches, it gives a zero-height type-1 payload. getItemOffsets reserves the payload height
 * under each row, and onDraw paints the background and divider into that space, so both must get
 * the same payload for a row.
 */
package ru.galnelio.osnova.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R

/**
 * Subclasses can override createDefaultPayload to supply dividers for view types the built-in
 * table does not cover.
 */
abstract class ItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * getListIndex turns an adapter position into an index into getItems(), so an adapter whose
     * positions are offset from its list can map them.
     */
    interface DecorationListAdapter {
        fun getItems(): List<DifferListItem>
        fun getListIndex(position: Int): Int
    }

    // type 1 draws the default divider colour, type 3 draws colorRes
    data class DividerPayload(
        val viewType: Int = -1,
        val itemId: Long = -1L,
        val type: Int = 1,
        val height: Float = 0f,
        val marginLeft: Int = 0,
        val marginRight: Int = 0,
        val colorRes: Int = android.R.color.transparent,
        val backgroundColorRes: Int = R.color.decoration_background
    )

    /**
     * Scratch rect reused by getDecoratedBoundsWithMargins, so onDraw allocates no Rect per child.
     */
    private val bounds = Rect()
    /**
     * Read once on first use; getDimension returns fractional pixels, which later uses truncate
     * with toInt().
     */
    private val defaultHeight: Float by lazy { context.resources.getDimension(R.dimen.divider_height_default) }
    private val wideHeight: Float by lazy { context.resources.getDimension(R.dimen.divider_height_wide) }

    private fun getDividerPayload(child: View, parent: RecyclerView) : DividerPayload {
        val vh: RecyclerView.ViewHolder? = parent.getChildViewHolder(child)
        // A child with no bound position gives NO_POSITION (-1); ListAdapter's getListIndex
        // returns it unchanged, and the range checks below reject it.
        val currentPosition = vh?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
        val adapter = parent.adapter
        // Only the first sub-adapter of a ConcatAdapter is consulted, with the absolute adapter
        // position.
        val targetAdapter =  (adapter as? ConcatAdapter)?.adapters?.getOrNull(0) ?: parent.adapter

        if (targetAdapter is DecorationListAdapter) {
            val items = targetAdapter.getItems()
            // An empty list gets the zero-height default, so no space is reserved and nothing is
            // drawn.
            if (items.isEmpty()) {
                return DividerPayload(type = 1)
            }

            val listIndex = targetAdapter.getListIndex(currentPosition)
            val item = if (listIndex >= 0 && listIndex < items.size) {
                items[listIndex] as ListItem
            } else null
            // The last row has no next item, so the table below never applies to it;
            // createDefaultPayload still can.
            val nextItem = if (listIndex >= 0 && listIndex + 1 < items.size) {
                items[listIndex + 1] as ListItem
            } else null

            // A table divider needs a following item whose isEnabled() is true; before a disabled
            // item, only createDefaultPayload can apply.
            if (item != null && nextItem != null && nextItem.isEnabled()) {
                val itemId = item.uid.contentId
                val viewType = item.uid.viewType

                // Unknown view types give null and fall through to createDefaultPayload. The first
                // branch is type 1 with height 0, so it reserves and draws nothing, yet it still
                // counts as a match and skips the default.
                val payload = when (viewType) {
                    -1913769285 -> {
                        DividerPayload(
                            viewType = viewType,
                            itemId = itemId,
                            type = 1,
                            height = 0f,
                            marginLeft = 0,
                            colorRes = android.R.color.transparent,
                            backgroundColorRes = R.color.decoration_background_secondary
                        )
                    }
                    -1116790442,
                    1567078376,
                    411575181 -> {
                        DividerPayload(
                            viewType = viewType,
                            itemId = itemId,
                            type = 3,
                            height = defaultHeight,
                            marginLeft = 0,
                            colorRes = R.color.divider,
                            backgroundColorRes = R.color.decoration_background
                        )
                    }
                    1291561149,
                    -906267132 -> {
                        DividerPayload(
                            viewType = viewType,
                            itemId = itemId,
                            type = 3,
                            height = wideHeight,
                            marginLeft = context.resources.getDimension(R.dimen.content_margin).toInt(),
                            colorRes = R.color.divider_insets,
                            backgroundColorRes = R.color.decoration_background_secondary
                        )
                    }
                    362242442 -> {
                        DividerPayload(
                            viewType = viewType,
                            itemId = itemId,
                            type = 3,
                            height = defaultHeight,
                            marginLeft = 0,
                            colorRes = R.color.divider,
                            backgroundColorRes = R.color.decoration_background
                        )
                    }
                    -1796422168 -> {
                        DividerPayload(
                            viewType = viewType,
                            itemId = itemId,
                            type = 3,
                            height = wideHeight,
                            marginLeft = dpToPxInt(72, context),
                            colorRes = R.color.divider_insets,
                            backgroundColorRes = R.color.decoration_background
                        )
                    }
                    -1043009551 -> {
                        DividerPayload(
                            viewType = viewType,
                            itemId = itemId,
                            type = 3,
                            height = wideHeight,
                            marginLeft = context.resources.getDimension(R.dimen.content_margin).toInt(),
                            colorRes = R.color.divider_insets,
                            backgroundColorRes = R.color.decoration_background
                        )
                    }
                    else -> null
                }

                if (payload != null) {
                    return payload
                }
            }


            // Reached when no table rule matched, including when the next item is missing or
            // disabled; the hook sees only the current item's uid, not its neighbour.
            val defaultPayload = item?.let { createDefaultPayload(it.uid.viewType, it.uid.contentId) }
            if (defaultPayload != null) {
                return defaultPayload
            }
        }

        // Fallback for adapters without DecorationListAdapter and for rows that no rule covers.
        return DividerPayload(type = 1)
    }

    /**
     * Consulted after the table. For three view types the base version adds a 16 dp spacer painted
     * with R.color.background, and it returns null for every other type. It ignores the next item,
     * so these rows get the spacer even when they are last.
     */
    open fun createDefaultPayload(viewType: Int, itemId: Long) : DividerPayload? =
        when (viewType) {
            -656627254,
            -141903020,
            1176279126 -> {
                DividerPayload(
                    viewType = viewType,
                    itemId = itemId,
                    type = 3,
                    height = dpToPx(16f, context),
                    marginLeft = 0,
                    colorRes = R.color.background,
                    backgroundColorRes = R.color.decoration_background
                )
            }
            else -> null
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val payload = getDividerPayload(view, parent)
        // Only the bottom edge is offset, by the height truncated to whole pixels; for example
        // 2.7f reserves 2 px.
        outRect.set(0, 0, 0, payload.height.toInt())
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no layout manager or no children there is nothing to decorate; returning before
        // save() keeps save and restore balanced.
        if (parent.layoutManager == null || parent.childCount == 0) return

        canvas.save()

        val left: Int
        val right: Int
        // With clipToPadding, the divider spans only the padded width and drawing is clipped to
        // the padding box; otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val payload = getDividerPayload(child, parent)
            val height = payload.height
            // Drawables are built for each child on every frame. The background always spans the
            // full parent width, trimmed only by the clip, if any.
            val backgroundDrawable = ColorDrawable(context.getColor(payload.backgroundColorRes))
            // Type 1 ignores colorRes and uses R.color.divider; any type other than 1 or 3 draws
            // nothing.
            val dividerDrawable = when (payload.type) {
                1 -> ColorDrawable(context.getColor(R.color.divider))
                3 -> ColorDrawable(context.getColor(payload.colorRes))
                else -> null
            }
            // The inset is added to the padding-adjusted left edge; paddingLeft 16 plus marginLeft
            // 40 starts the divider at 56 px.
            val marginLeft = left + payload.marginLeft

            if (height > 0 && dividerDrawable != null) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY makes the strip follow a row while it animates. The strip
                // fills the last height pixels of the decorated bounds, which is the space
                // getItemOffsets reserved; bottom 500, translationY 0 and height 2.7f give top
                // 498.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                val top = bottom - height.toInt()

                // The background is painted first, so the inset left of marginLeft shows the
                // background colour.
                backgroundDrawable.setBounds(0, top, parent.width, bottom)
                backgroundDrawable.draw(canvas)

                dividerDrawable.setBounds(marginLeft, top, right, bottom)
                dividerDrawable.draw(canvas)
            }
        }

        canvas.restore()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        parent.layoutManager ?: return
        parent.childCount
    }
}
