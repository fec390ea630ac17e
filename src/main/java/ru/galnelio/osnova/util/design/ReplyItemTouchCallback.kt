/*
 * Adds swipe-to-reply to chat message rows. While a row is swiped, it moves at a reduced rate, and
 * a filled rect with a reply icon is painted in the area it uncovers. Once the offset passes a
 * threshold, the row's position is recorded, the reply state is armed and haptic feedback fires
 * once. When the touch helper returns to idle, an armed reply calls the listener and, for a sent
 * message with an id, the adapter's listener, and then the state is reset.
 */
package ru.galnelio.osnova.util.design

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.absoluteValue
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import androidx.core.content.ContextCompat
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.view.listitem.ChatMessageListItem

class ReplyItemTouchCallback(private val listener: ReplyListener? = null) : BounceBackItemTouchHelper.Callback() {
    interface ReplyListener {
        fun onSwipe(position: Int)
    }

    companion object {
        private const val SWIPE_STATE_IDLE = 0
        private const val SWIPE_STATE_REPLY = 1
    }

    /**
     * Set by the owner so a completed reply can look up its item; while null, only the
     * ReplyListener is notified.
     */
    var adapterRef: ListAdapter.AttachedAdapterRef? = null
    /**
     * Adapter position of the row that passed the threshold, or -1 when no reply is armed.
     */
    var swipePosition = -1
    var swipeState = SWIPE_STATE_IDLE
    /**
     * Cleared whenever the offset falls back under the threshold, so crossing it again fires the
     * haptic again.
     */
    var hapticFired = false

    /**
     * Only chat message rows get START; every other holder gets 0 and cannot be swiped.
     */
    override fun getMovementFlags(viewHolder: RecyclerView.ViewHolder): Int {
        val flags = when (viewHolder) {
            is ChatMessageListItem.ViewHolder -> ItemTouchHelper.START
            else -> 0
        }
        // The same direction flags are set for both the idle and the swipe action states.
        return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, flags) or makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, flags)
    }

    /**
     * Updates the swipe state from the current offset and paints the reply background and icon
     * under the row during swipes.
     */
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Replace dX with decelerated dX
        val deceleratedDX = dX / 2.1f

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            val width = itemView.width
            val context = recyclerView.context

            val iconSize = 18.dpToPxInt(context)
            val rectSize = 14.82f.dpToPx(context)
            // Threshold for the reduced offset: a 1030 px row gives 200 px, which the raw dX
            // reaches at 420 px (420 / 2.1).
            val rectWidth = width / 5.15f
            val iconOffset = 20.dpToPxInt(context)
            // Vertical centre of the row in the RecyclerView's coordinates, used to centre the
            // icon.
            val offsetY = (itemView.bottom - itemView.top) / 2 + itemView.top.toFloat()

            // Past the threshold the icon is fully opaque and the reply is armed for this
            // position.
            val opacity = if (abs(deceleratedDX) > rectWidth) {
                swipeState = SWIPE_STATE_REPLY
                swipePosition = viewHolder.bindingAdapterPosition

                if (!hapticFired) { // Should only fire haptic feedback once per swipe
                    viewHolder.itemView.apply {
                        isHapticFeedbackEnabled = true
                        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }

                    hapticFired = true
                }

                1.0f
            } else {
                // Below the threshold the reply is disarmed, and opacity grows with the offset.
                // For example, a reduced offset of 100 against a threshold of 200 gives 0.5, while
                // 20 gives 0.1, which is raised to 0.2.
                hapticFired = false

                // Clamp opacity percentage to [0.2f; 0.7f] range
                deceleratedDX.absoluteValue
                    .div(rectWidth)
                    .coerceAtMost(0.7f)
                    .coerceAtLeast(0.2f)
                    .also {
                        swipeState = SWIPE_STATE_IDLE
                        swipePosition = -1
                    }
            }

            // Draw rect
            val rectPaint = Paint()
            // Spans from the row's right edge back by the reduced offset, so it grows with the
            // swipe. For a leftward swipe dX is negative and left stays below right.
            val rect = RectF(
                itemView.right + deceleratedDX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat()
            )

            rectPaint.color = Color.parseColor("#4086E0")
            canvas.drawRect(rect, rectPaint)

            // Draw icon
            val iconPaint = Paint()

            iconPaint.colorFilter = PorterDuffColorFilter(
                0xdeffffff.toInt(),
                PorterDuff.Mode.SRC_IN
            )

            // Opacity from 0.2 to 1.0 maps to alpha values from 51 to 255.
            iconPaint.alpha = (255 * opacity).toInt()

            val drawable = ContextCompat.getDrawable(recyclerView.context, R.drawable.ic_chat_reply)
                ?.mutate()
            // The drawable is rendered into a bitmap at its intrinsic size on each frame, and then
            // scaled into iconRect when drawn.
            val bitmap = Bitmap.createBitmap(
                drawable?.intrinsicWidth ?: 0,
                drawable?.intrinsicHeight ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val iconCanvas = Canvas(bitmap)

            drawable?.setBounds(0, 0, iconCanvas.width, iconCanvas.height)
            drawable?.draw(iconCanvas)

            // The icon sits iconOffset in from the rect's moving left edge. It is iconSize wide,
            // rectSize tall and centred on the row.
            val iconRect = RectF(
                itemView.right + deceleratedDX + iconOffset,
                offsetY - rectSize / 2,
                itemView.right + deceleratedDX + iconSize + iconOffset,
                offsetY + rectSize / 2
            )

            canvas.drawBitmap(bitmap, null, iconRect, iconPaint)
        }

        // The reduced offset is passed on for every action state, so the row itself moves at that
        // reduced rate.
        super.onChildDraw(
            canvas, recyclerView, viewHolder, deceleratedDX,
            dY, actionState, isCurrentlyActive
        )
    }

    /**
     * Acts only when the helper goes back to idle. A reply armed during drawing is delivered, and
     * then the state is reset.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (swipeState == SWIPE_STATE_IDLE) return

            if (swipePosition != -1) {
                if (swipeState == SWIPE_STATE_REPLY) {
                    listener?.onSwipe(swipePosition)
                    adapterRef?.adapter?.let { adapter ->
                        val item = if (swipePosition < adapter.items.size)
                            adapter.items[swipePosition] else null
                        var messageId: String? = null
                        var messageSent = false

                        if (item is ChatMessageListItem) {
                            val message = item.data.message

                            messageId = message?.messageId
                            messageSent = message?.isSent() ?: false
                        }

                        val recyclerView = adapter.recyclerView

                        // The adapter listener gets the id only if the adapter has a RecyclerView,
                        // the message reports being sent and the id is non-empty. The
                        // ReplyListener above has already been called in every case.
                        if (recyclerView != null && messageSent && !messageId.isNullOrEmpty())
                            adapter.listener?.invoke(messageId)
                    }
                }

                // The reset runs only inside this branch, when a position was recorded.
                swipeState = SWIPE_STATE_IDLE
                swipePosition = -1
            }
        }
    }
}
