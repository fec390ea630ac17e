/*
 * Reserves and paints a vertical gap to the right of each child in a horizontal RecyclerView,
 * chosen from the list item the child shows. getPayload reads items from an OsnovaListAdapter. It
 * tries createSeparatorPayload when the next item is selectable and otherwise uses
 * createDividerPayload. getItemOffsets and onDraw both use that payload, so the gap and its paint
 * agree. Subclasses change the gaps by overriding the two create methods, and without a payload
 * the gap is zero wide.
 */
package ru.galnelio.osnova.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.dpToPx

open class OsnovaItemDecorationHorizontal(val context: Context) :
  RecyclerView.ItemDecoration() {
  companion object {
    private const val TYPE_DIVIDER = 1
    private const val TYPE_SHADOW_DIVIDER = 3
  }

  /**
   * size is the gap width in pixels and is applied as the right offset; the all-default instance
   * has size 0 and adds nothing.
   */
  data class DividerPayload(
    val type: Int = TYPE_DIVIDER,
    val size: Int = 0,
    @ColorRes val colorRes: Int = android.R.color.transparent
  )

  private val bounds = Rect()

  /**
   * Returns null for every type here, so in this class only createDividerPayload decides the gap.
   */
  protected open fun createSeparatorPayload(itemType: Int): DividerPayload? {
    return when (itemType) {
      else -> null
    }
  }

  protected open fun createDividerPayload(itemType: Int, isLast: Boolean): DividerPayload? {
    return when (itemType) {
      // Example: at density 2.0 a type 25 item gets a 20 px transparent gap, except the last item,
      // which gets none.
      25 -> {
        if (!isLast) {
          DividerPayload(
            type = TYPE_SHADOW_DIVIDER,
            size = dpToPx(10, context),
            colorRes = android.R.color.transparent
          )
        } else {
          null
        }
      }
      else -> null
    }
  }

  private fun getPayload(view: View, parent: RecyclerView): DividerPayload {
    val holder = parent.getChildViewHolder(view)
    val adapterPosition = parent.getChildAdapterPosition(view)
    val payload: DividerPayload?
    val adapter = parent.adapter as? OsnovaListAdapter
    payload = when {
      adapter != null && adapter.getCurrentItems().isNotEmpty() -> {
        val itemPosition = adapter.toItemPosition(adapterPosition)
        // isLast compares against the current list size, so an out-of-range itemPosition is never
        // last, and it also yields no item below.
        val isLast = itemPosition == adapter.getCurrentItems().size - 1
        val item: OsnovaListItem?
        val nextItem: OsnovaListItem?

        if (itemPosition in 0 until adapter.getCurrentItems().size) {
          item = adapter.getCurrentItems()[itemPosition]
          nextItem = if (itemPosition + 1 < adapter.getCurrentItems().size) {
            adapter.getCurrentItems()[itemPosition + 1]
          } else {
            null
          }
        } else {
          item = null
          nextItem = null
        }

        when {
          item == null -> null
          nextItem != null && nextItem.isSelectable() -> createSeparatorPayload(item.getItemType())
          else -> null
        } ?: item?.let { createDividerPayload(it.getItemType(), isLast) }
      }
      else -> null
    }
    return payload ?: DividerPayload()
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val payload: DividerPayload = getPayload(view, parent)
    // Only the right side is offset, widening the slot after each child by size pixels.
    outRect.set(0, 0, payload.size, 0)
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.layoutManager == null || parent.childCount == 0) {
      return
    }

    canvas.save()

    val top: Int
    val bottom: Int

    // Top and bottom are the same for every child, so they are computed once; when clipToPadding
    // is set, the clip keeps the strips inside the padding.
    if (parent.clipToPadding) {
      top = parent.paddingTop
      bottom = parent.height - parent.paddingBottom
      canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
    } else {
      top = 0
      bottom = parent.height
    }

    for (i in 0 until parent.childCount) {
      val child: View = parent.getChildAt(i)
      val payload = getPayload(child, parent)

      val drawable: ColorDrawable? = when (payload.type) {
        TYPE_DIVIDER -> ColorDrawable(
          ContextCompat.getColor(
            context,
            R.color.osnova_theme_skins_Background
          )
        )
        // A transparent colorRes, as for type 25, paints nothing visible while the gap itself
        // still exists.
        TYPE_SHADOW_DIVIDER -> ColorDrawable(
          ContextCompat.getColor(
            parent.context,
            payload.colorRes
          )
        )
        else -> null
      }

      if ((payload.size > 0) && drawable != null) {
        parent.getDecoratedBoundsWithMargins(child, bounds)
        // The strip sits in the reserved right offset and is shifted by translationX, so it
        // follows an animating child.
        val right = bounds.right + child.translationX.roundToInt()
        val left: Int = right - payload.size

        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)
      }
    }

    canvas.restore()
  }

  @SuppressWarnings("EmptyFunctionBlock")
  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(canvas, parent, state)
    if (parent.layoutManager == null) {
      return
    }
    val childCount = parent.childCount
  }
}
