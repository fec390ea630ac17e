/*
 * Turns horizontal swipes on comment rows into like and dislike votes. onChildDraw shrinks the
 * drag offset and paints a colored strip with an arrow icon behind the row. While the offset is
 * past a threshold, it records the direction and adapter position in swipeDirection and
 * swipePosition. When the gesture ends and the state turns idle, onSelectedChanged reports that
 * vote to the listener and clears it.
 */
package ru.galnelio.osnova.util.design

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.view.HapticFeedbackConstants
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.listitem.CommentListItem
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class LikeItemTouchCallback(private var listener: LikeListener?) : BounceBackItemTouchHelper.Callback() {
    interface LikeListener {
        fun onLike(position: Int)
        fun onDislike(position: Int)
    }

    /**
     * Starts true, so the vibration fires only after a frame below the threshold has cleared it,
     * giving one pulse per crossing.
     */
    private var hapticTriggered = true
    /**
     * -1 means no vote is pending; otherwise it holds the adapter position from the last frame
     * drawn past the threshold.
     */
    private var swipePosition = -1
    /**
     * 1 for like (rightward), -1 for dislike (leftward), 0 when the last frame was below the
     * threshold.
     */
    private var swipeDirection = 0

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder):
            Int {
        val dragFlags = 0
        val swipeFlags = if (viewHolder is CommentListItem.ViewHolder) {
            ItemTouchHelper.START or ItemTouchHelper.END
        } else {
            0
        }

        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Thresholds and drawing use this reduced offset, and it is passed to super, so the row
        // moves less than half the finger distance. For a 1080 px row, triggerX is about 209.7, so
        // the finger must travel about 440 px (roughly 41% of the width), and the icon is about
        // 90.8 px square.
        val dXAdjusted = dX / 2.1f
        val maxX: Float
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // Size of the vote icon
            maxX = itemView.width / 11.9f
            // About 20% swipe to trigger a like or dislike
            val triggerX = itemView.width / 5.15f
            val margin = 20.dpToPx(recyclerView.context)

            // Get the size of the desired card in size so we can know middle
            val middleHeight = itemView.bottom - itemView.top
            // Find the 50% middle
            val middleSize = middleHeight / 2
            // Vertical center of the row in RecyclerView coordinates; the icon spans maxX around
            // it, matching its width.
            val middleY = middleSize + itemView.top

            // Determine opacity of the props
            val opacity: Float
            // Past the threshold: remember the swipe direction and position
            if (abs(dXAdjusted) > triggerX) {
                opacity = 1f
                // Set again on every frame past the threshold, so pulling back below it before
                // release clears the pending vote in the else branch.
                swipeDirection = if (dXAdjusted > 0) 1 else -1
                swipePosition = viewHolder.bindingAdapterPosition
                if (!hapticTriggered) {
                    viewHolder.itemView.isHapticFeedbackEnabled = true
                    viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    hapticTriggered = true
                }
            } else {
                hapticTriggered = false
                // Below the threshold, opacity follows progress clamped to 0.2..0.7. An adjusted
                // offset of 100 against a triggerX of 209.7 gives 0.48, and one of 30 gives 0.2.
                // Crossing the threshold jumps straight to 1.
                opacity = max(
                    0.2f,
                    min(abs(dXAdjusted) / triggerX, 0.7f)
                )
                swipeDirection = 0
                swipePosition = -1
            }

            val halfMaxX = maxX / 2
            // A positive offset is a rightward swipe, drawn as like; zero falls into the dislike
            // branch with an empty strip.
            if (dXAdjusted > 0) {
                // Draw the background
                val paint = Paint()
                val background = RectF(
                    itemView.left.toFloat(),
                    itemView.top.toFloat(),
                    dXAdjusted,
                    itemView.bottom.toFloat()
                )
                paint.color = ContextCompat.getColor(
                    recyclerView.context,
                    R.color.osnova_theme_skins_ButtonPrimaryPositive
                )
                c.drawRect(background, paint)

                // Draw the like icon
                val iconPaint = Paint()
                // SRC_IN replaces the icon's opaque pixels with the fixed filter color, while the
                // paint alpha applies the opacity.
                iconPaint.colorFilter = PorterDuffColorFilter(0xDEFFFFFF.toInt(), PorterDuff.Mode.SRC_IN)
                iconPaint.alpha = (opacity * 255).toInt()
                val like = BitmapFactory.decodeResource(
                    recyclerView.resources,
                    R.drawable.osnova_theme_ic_keyboard_arrow_up_black_24dp
                )
                c.drawBitmap(
                    like,
                    null,
                    RectF(
                        dXAdjusted - maxX - margin,
                        (middleY - halfMaxX).toFloat(),
                        dXAdjusted - margin,
                        (middleY + halfMaxX).toFloat()
                    ),
                    iconPaint
                )
            } else {
                // Draw the background
                val paint = Paint()
                paint.color = ContextCompat.getColor(
                    recyclerView.context,
                    R.color.osnova_theme_skins_ButtonPrimaryNegative
                )
                // The strip spans from the row's shifted right edge (dXAdjusted is negative here)
                // to its original right edge.
                val background = RectF(
                    itemView.right + dXAdjusted,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat()
                )
                c.drawRect(background, paint)

                // Draw the dislike icon
                val iconPaint = Paint()
                iconPaint.alpha = (opacity * 255).toInt()
                iconPaint.colorFilter = PorterDuffColorFilter(0xDEFFFFFF.toInt(), PorterDuff.Mode.SRC_IN)
                val dislike = BitmapFactory.decodeResource(
                    recyclerView.resources,
                    R.drawable.osnova_theme_ic_keyboard_arrow_down_black_24dp
                )
                c.drawBitmap(
                    dislike,
                    null,
                    RectF(
                        itemView.right + dXAdjusted + margin,
                        (middleY - halfMaxX).toFloat(),
                        itemView.right + dXAdjusted + maxX + margin,
                        (middleY + halfMaxX).toFloat()
                    ),
                    iconPaint
                )
            }
        }
        // Passing the reduced offset keeps the row's translation in step with the strip drawn
        // above.
        super.onChildDraw(c, recyclerView, viewHolder, dXAdjusted, dY, actionState, isCurrentlyActive)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // A vote is reported only on an idle transition with a recorded direction and a valid
        // position, so releasing below the threshold reports nothing.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE &&
            swipeDirection != 0 && listener != null && swipePosition != -1
        ) {
            if (swipeDirection == -1) {
                listener?.onDislike(swipePosition)
            } else if (swipeDirection == 1) {
                listener?.onLike(swipePosition)
            }

            // Reset
            swipeDirection = 0
            swipePosition = -1
        }
    }

    private companion object
}
