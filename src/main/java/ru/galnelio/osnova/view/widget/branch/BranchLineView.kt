/*
 * Draws connector lines beside an item in a reply tree, chosen by type: a hook made of a vertical
 * line, a quarter arc and a short horizontal stroke, a full-height straight line, both, or none.
 * All positions are in dp and are converted to pixels at draw time. lineMarginStart shifts every
 * line to the right, and addedHeight pushes the hook's corner down. onMeasure sets the width so
 * the hook's horizontal stroke ends at the view's right edge.
 */
package ru.galnelio.osnova.view.widget.branch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.galnelio.app_debug.DebugFeatures
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.intDpToPx
import ru.galnelio.osnova.theme.R

class BranchLineView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyle: Int = 0
) : View(context, attributeSet, defStyle) {
	enum class Type { THREAD_ONLY, REPLY_ONLY, REPLY_WITH_THREAD, NONE }

	/**
	 * Changing the type both redraws and remeasures the view.
	 */
	var type: Type = Type.REPLY_ONLY
		set(value) {
			field = value
			invalidate()
			requestLayout()
		}
	var lineMarginStart = 0f
	/**
	 * Read only when drawing, through heightBeforeOval.
	 */
	private var addedHeight = 0f
	/**
	 * Y of the hook's corner in dp: addedHeight 4 puts it at 16dp.
	 */
	private val heightBeforeOval get() = addedHeight + 12f

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

	init {
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
		// Lines are drawn 1dp wide as outlines.
		paint.strokeWidth = intDpToPx(1, context).toFloat()
		paint.style = Paint.Style.STROKE
		paint.color = ContextCompat.getColor(context, R.color.branch_line)

		// With the debug feature on, the view's bounds are filled light grey instead of
		// transparent.
		if (DebugFeatures.simpleFeatureOne.isEnabled()) {
			setBackgroundColor(Color.rgb(246, 246, 246))
		} else {
			setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
		}
	}

	fun setAddedHeight(height: Int) {
		addedHeight = height.toFloat()
	}

	private fun drawReplyBranch(canvas: Canvas) {
		// Draw vertical line
		canvas.drawLine(
			lineMarginStart.dpToPx(context),
			0f,
			lineMarginStart.dpToPx(context),
			heightBeforeOval.dpToPx(context),
			paint
		)
		// Draw quadrant arc
		val radius = MARGIN.toFloat().dpToPx(context)
		val rect = RectF()
		// The circle has a radius of 8dp and is centred at lineMarginStart plus the radius, at the
		// corner height.
		rect.set(
			lineMarginStart.dpToPx(context) + radius - radius,
			heightBeforeOval.dpToPx(context) - radius,
			lineMarginStart.dpToPx(context) + radius + radius, heightBeforeOval.dpToPx(context) + radius
		)
		// A 90° sweep starting at 90° traces the lower-left quarter, from the foot of the vertical
		// line to the circle's bottom. The horizontal stroke runs from there to
		// lineMarginStart+15dp (16+4-5).
		canvas.drawArc(rect, 90f, 90f, false, paint)

		// Horizontal line
		canvas.drawLine(
			lineMarginStart.dpToPx(context) + radius + radius - radius,
			heightBeforeOval.dpToPx(context) + radius,
			lineMarginStart.dpToPx(context) + radius + radius + dpToPx(MARGIN / 2f, context) - 5f.dpToPx(context),
			heightBeforeOval.dpToPx(context) + radius, paint
		)
	}

	private fun drawThreadLine(canvas: Canvas) {
		// Spans the full height whatever addedHeight is, so with a reply it overlaps the hook's
		// vertical part.
		canvas.drawLine(
			lineMarginStart.dpToPx(context),
			0f,
			lineMarginStart.dpToPx(context), height.toFloat(), paint
		)
	}

	override fun onDraw(canvas: Canvas) {
		when (type) {
			Type.REPLY_ONLY -> drawReplyBranch(canvas)
			Type.THREAD_ONLY -> drawThreadLine(canvas)
			Type.REPLY_WITH_THREAD -> {
				drawReplyBranch(canvas)
				drawThreadLine(canvas)
			}
			Type.NONE -> {
				// No lines
			}
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// The width is lineMarginStart+15dp, so margin 0 gives 15dp, the x where the horizontal
		// stroke ends.
		setMeasuredDimension(
			dpToPx(
				lineMarginStart
					+ MARGIN // Margin-start
					+ MARGIN // Radius
					+ MARGIN / 2f // End-line
					- 5f, // Last offset
				context
			).toInt(),
			heightMeasureSpec
		)
	}

	private companion object {
		/**
		 * Used in dp both as an offset and as the arc radius.
		 */
		const val MARGIN = 8
	}
}
