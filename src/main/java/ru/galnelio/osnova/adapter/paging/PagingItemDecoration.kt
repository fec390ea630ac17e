/*
 * Reserves and paints a divider or gap under each list row. getDividerPayload reads the row and
 * the one after it from the paging adapter and picks height, margin and color from the row's raw
 * uid view type; getItemOffsets turns that height into bottom space and onDraw paints it. The
 * payload is recomputed for each child on every layout and draw pass.
 */
package ru.galnelio.osnova.adapter.paging

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R

class PagingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Filled by getDecoratedBoundsWithMargins for each child in turn inside onDraw.
     */
    private val itemRect = Rect()
    private val dividerHeight by lazy { dpToPx(0.5f, context) }
    private val largeDividerHeight by lazy { dpToPx(16f, context) }

    /**
     * Rows outside the paging adapter's range get the default payload with zero height, so they
     * get no space and nothing is drawn.
     */
    fun getDividerPayload(view: View, parent: RecyclerView): DividerPayload {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Only the first ConcatAdapter child is read, so its positions start at 0 and match the
        // concat position; any other adapter setup gives the default payload.
        val pagingAdapter = (((parent.adapter as? ConcatAdapter)?.adapters?.get(0)) as? PagingListAdapter)

        val currentItem: DifferListItem?
        val nextItem: ListItem?
        if (itemPosition >= 0 && pagingAdapter != null && itemPosition < pagingAdapter.itemCount) {
            currentItem = pagingAdapter.getItemAt(itemPosition)
            // The last paging item has no next item, so only the check further down can give it a
            // gap.
            nextItem = if (itemPosition + 1 < pagingAdapter.itemCount) {
                pagingAdapter.getItemAt(itemPosition + 1)
            } else null
        } else {
            currentItem = null
            nextItem = null
        }

        var dividerPayload: DividerPayload? = null

        // Divider below an item followed by an enabled one, chosen by the item's view type
        if (currentItem != null && nextItem != null && nextItem.isEnabled()) {
            val itemId = currentItem.uid.contentId
            val viewType = currentItem.uid.viewType
            dividerPayload = when (viewType) {
                -1913769285 -> {
                    // Height keeps its default of 0, so this payload reserves no space and onDraw
                    // skips it.
                    DividerPayload(
                            viewType,
                            itemId,
                            DividerType.Normal,
                    )
                }
                -1796422168 -> {
                    // Thin line inset 68 dp from the left; the inset part shows the full-width
                    // underlay color from onDraw.
                    DividerPayload(
                            viewType,
                            itemId,
                            DividerType.Space,
                            height = dpToPx(0.5f, context),
                            marginLeft = dpToPxInt(68, context),
                            colorRes = R.color.paging_divider
                    )
                }
                -1116790442,
                362242442,
                411575181,
                1567078376 -> {
                    DividerPayload(
                            viewType,
                            itemId,
                            DividerType.Space,
                            height = dividerHeight,
                            colorRes = R.color.silver_chalice
                    )
                }
                -1043009551,
                -906267132,
                1291561149 -> {
                    // Tall gap with a left inset from a dimension resource, truncated to whole
                    // pixels.
                    DividerPayload(
                            viewType,
                            itemId,
                            DividerType.Space,
                            height = largeDividerHeight,
                            marginLeft = context.resources.getDimension(R.dimen.little_padding_2).toInt(),
                            colorRes = R.color.pampas
                    )
                }
                else -> null
            }
        }

        // Checked for the current item even when no enabled item follows
        if (dividerPayload == null && currentItem != null) {
            val viewType = currentItem.uid.viewType
            if (viewType == -656627254) {
                dividerPayload = DividerPayload(
                        viewType,
                        currentItem.uid.contentId,
                        DividerType.Space,
                        height = dpToPx(16f, context),
                        colorRes = R.color.paging_space_background
                )
            }
        }

        return dividerPayload ?: DividerPayload(itemId = RecyclerView.NO_ID, colorRes = android.R.color.transparent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val payload = getDividerPayload(view, parent)
        // Only the bottom gets space, truncated by toInt: a 1.5 px height reserves 1 px, and one
        // under 1 px reserves none.
        outRect.set(0, 0, 0, payload.height.toInt())
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager == null || parent.childCount == 0) return

        val width: Int
        val offsetY: Int
        canvas.save()
        // With clipToPadding the strips stay inside the paddings and start at the left padding;
        // width holds the right edge, not a length.
        if (parent.clipToPadding) {
            offsetY = parent.paddingLeft
            width = parent.width - parent.paddingRight
            canvas.clipRect(offsetY, parent.paddingTop, width, parent.height - parent.paddingBottom)
        } else {
            offsetY = 0
            width = parent.width
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val payload = getDividerPayload(child, parent)
            val height = payload.height

            // Two layers per row: a full-width strip in the account divider color, then the
            // payload color from left to right over it.
            val divider = ColorDrawable(context.getColor(R.color.account_divider))
            val dColor = when (payload.type) {
                DividerType.Normal -> ColorDrawable(context.getColor(R.color.silver_chalice))
                DividerType.Space -> ColorDrawable(context.getColor(payload.colorRes))
            }

            // Example: left padding 16 and marginLeft 20 start the colored layer at x = 36;
            // marginRight is added to the right edge.
            val left = offsetY + payload.marginLeft
            val right = width + payload.marginRight

            if (height > 0) {
                parent.getDecoratedBoundsWithMargins(child, itemRect)

                // Adding translationY keeps the strip under rows that are moving; the strip fills
                // the bottom of the decorated bounds, where getItemOffsets reserved the space.
                val bottom = itemRect.bottom + child.translationY.roundToInt()
                val top = bottom - height.toInt()
                divider.setBounds(0, top, parent.width, bottom)
                divider.draw(canvas)

                dColor.setBounds(left, top, right, bottom)
                dColor.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val layoutManager = parent.layoutManager
        if (layoutManager == null || parent.childCount == 0) return
    }

    /**
     * Defaults mean no divider: zero height and transparent color; getDividerPayload never sets
     * marginRight, so it stays 0.
     */
    data class DividerPayload(
        val viewType: Int = RecyclerView.INVALID_TYPE,
        val itemId: Long = RecyclerView.NO_ID,
        val type: DividerType = DividerType.Normal,
        val height: Float = 0f,
        val marginLeft: Int = 0,
        val marginRight: Int = 0,
        @ColorRes val colorRes: Int = android.R.color.transparent
    )

    sealed class DividerType {
        object Normal : DividerType()
        object Space : DividerType()
    }
}
