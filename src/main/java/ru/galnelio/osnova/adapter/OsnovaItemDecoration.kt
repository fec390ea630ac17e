/*
 * Decides, for each RecyclerView child, a horizontal strip to reserve and paint beneath it, based
 * on the list item the child shows and the item after it. getPayload looks the item up through a
 * DecorationListAdapter. It asks createSeparatorPayload when the next item is selectable and falls
 * back to createDividerPayload. getItemOffsets and onDraw both call getPayload for every child, so
 * the reserved space and the painted strip come from the same payload. Subclasses change the
 * result by overriding the two create methods, and a missing payload becomes a default with zero
 * height, which reserves and paints nothing.
 */
package ru.galnelio.osnova.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.dpToPxFloat
import ru.galnelio.osnova.ktx.getColorDrawable

/**
 * Has no abstract members; subclasses customise it by overriding createSeparatorPayload and
 * createDividerPayload.
 */
abstract class OsnovaItemDecoration(
  val context: Context
) : RecyclerView.ItemDecoration() {
  protected companion object {
    private const val TYPE_DIVIDER = 1
    private const val TYPE_SHADOW_DIVIDER = 3
  }

  /**
   * Describes one bottom strip. Height is in pixels and becomes the bottom offset, the margins
   * inset the coloured line from the list edges, and backgroundColorRes fills the full width
   * behind it. The all-default instance has height 0, so it reserves and paints nothing.
   */
  data class DividerPayload(
    val viewType: Int = -1,
    val itemId: Long = -1,
    val type: Int = TYPE_DIVIDER,
    val height: Float = 0f,
    val marginLeft: Int = 0,
    val marginRight: Int = 0,
    @ColorRes val colorRes: Int = android.R.color.transparent,
    @ColorRes val backgroundColorRes: Int = R.color.osnova_theme_skins_BgContentDefault
  )

  /**
   * Implemented by the adapter that holds the items. findItemIndex maps a RecyclerView adapter
   * position to an index into getItems(), and an index outside that list yields no payload.
   */
  interface DecorationListAdapter {
    fun getItems(): List<OsnovaListItem>
    fun findItemIndex(adapterPosition: Int): Int
  }

  /**
   * Scratch rectangle refilled for each child in onDraw; its contents hold only for the current
   * loop iteration.
   */
  private val bounds = Rect()

  /**
   * Resolved from resources on first access and then cached, like the 1 dp height below, which is
   * 3 px at density 3.0.
   */
  protected val shadowDividerHeight: Float by lazy { context.resources.getDimension(R.dimen.vertical_space) }
  protected val normalDividerHeight: Float by lazy { dpToPxFloat(1f, context) }

  /**
   * Used only when the item after this one is selectable. Item types are matched as raw ints, and
   * unlisted types return null, which lets getPayload fall back to createDividerPayload.
   */
  protected open fun createSeparatorPayload(itemId: Long, itemType: Int): DividerPayload? {
    return when (itemType) {
      2, 4 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = normalDividerHeight,
        marginLeft = context.resources.getDimension(R.dimen.app_margin).toInt(),
        colorRes = R.color.osnova_theme_skins_LineD02,
        backgroundColorRes = R.color.osnova_theme_bottomsheetBackground
      )
      // Keeps the default type and zero height, so this payload reserves no space and onDraw skips
      // it.
      3 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        backgroundColorRes = R.color.osnova_theme_bottomsheetBackground
      )
      // Type 91 is also listed in createDividerPayload with the same payload, so it gets this
      // strip whether or not the next item is selectable.
      22, 43, 53, 71, 72, 78, 89, 91, 92 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = shadowDividerHeight,
        colorRes = R.color.osnova_theme_skins_Background
      )
      59, 86, 88 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = normalDividerHeight,
        marginLeft = context.resources.getDimension(R.dimen.app_margin).toInt(),
        colorRes = R.color.osnova_theme_skins_LineD02
      )
      67 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = dpToPxFloat(0.5f, context),
        marginLeft = context.resources.getDimension(R.dimen.app_margin).toInt(),
        colorRes = R.color.osnova_theme_skins_LineD02
      )
      // Inset on both sides. At density 3.0 the left margin is 222 px, so the line runs from 222
      // px past the left edge to app_margin short of the right edge.
      81 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = normalDividerHeight,
        marginLeft = dpToPx(74, context),
        marginRight = context.resources.getDimension(R.dimen.app_margin).toInt(),
        colorRes = R.color.osnova_theme_skins_LineD02
      )
      27, 28 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = dpToPxFloat(1f, context),
        marginLeft = dpToPx(64, context),
        marginRight = context.resources.getDimension(R.dimen.app_margin).toInt(),
        colorRes = R.color.osnova_theme_skins_LineD02
      )
      77 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = normalDividerHeight,
        marginLeft = dpToPx(72, context),
        marginRight = context.resources.getDimension(R.dimen.app_margin).toInt(),
        colorRes = R.color.osnova_theme_skins_LineD02
      )
      87 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = normalDividerHeight,
        marginLeft = dpToPx(51, context),
        colorRes = R.color.osnova_theme_skins_LineD02
      )
      93 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = normalDividerHeight,
        marginLeft = dpToPx(72, context),
        colorRes = R.color.osnova_theme_skins_LineD02
      )
      else -> null
    }
  }

  /**
   * Fallback used when there is no next item, when the next item is not selectable, or when
   * createSeparatorPayload returned null for this type.
   */
  protected open fun createDividerPayload(itemId: Long, itemType: Int): DividerPayload? {
    return when (itemType) {
      37, 91, 55, 56 -> DividerPayload(
        viewType = itemType,
        itemId = itemId,
        type = TYPE_SHADOW_DIVIDER,
        height = shadowDividerHeight,
        colorRes = R.color.osnova_theme_skins_Background
      )
      else -> null
    }
  }

  private fun getPayload(view: View, parent: RecyclerView): DividerPayload {
    val viewHolder = parent.getChildViewHolder(view)
    val adapterPosition = parent.getChildAdapterPosition(view)
    val payload: DividerPayload?

    val parentAdapter = parent.adapter
    val adapter = parentAdapter as? ConcatAdapter

    // With a ConcatAdapter the first nested adapter provides the items
    val firstAdapter = adapter?.adapters?.getOrNull(0) ?: parent.adapter
    val decorationAdapter = firstAdapter as? DecorationListAdapter
    // -1 marks that no DecorationListAdapter was found, so isEmpty is true only for an adapter
    // that really has zero items.
    val itemsSize = decorationAdapter?.getItems()?.size ?: -1
    val isEmpty = itemsSize == 0

    payload = when {
      decorationAdapter != null && !isEmpty -> {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION for a view being removed; the
        // range check below turns any index outside the list into a null item.
        val itemPosition = decorationAdapter.findItemIndex(adapterPosition)
        val item: OsnovaListItem?
        val nextItem: OsnovaListItem?

        if (itemPosition in 0 until decorationAdapter.getItems().size) {
          item = decorationAdapter.getItems()[itemPosition]
          // The last item has no next item, so it never gets a separator payload, only a divider
          // payload.
          nextItem = if (itemPosition + 1 < decorationAdapter.getItems().size) {
            decorationAdapter.getItems()[itemPosition + 1]
          } else {
            null
          }
        } else {
          nextItem = null
          item = null
        }

        when {
          item == null -> null
          // Example: a type 59 item followed by a selectable item gets a 1 dp line inset by
          // app_margin. If the next item is not selectable, createDividerPayload(59) returns null
          // and the default zero-height payload is used.
          nextItem?.isSelectable() == true -> createSeparatorPayload(item.getItemId(), item.getItemType())
          else -> null
        } ?: item?.let { createDividerPayload(it.getItemId(), it.getItemType()) }
      }
      else -> {
        null
      }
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
    // Only the bottom is offset, and the float height is truncated: 2.75 px reserves 2 px,
    // matching the truncation in onDraw.
    outRect.set(0, 0, 0, payload.height.toInt())
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.layoutManager == null || parent.childCount == 0) {
      return
    }

    canvas.save()

    val childCount = parent.childCount

    for (i in 0 until childCount) {
      val child: View = parent.getChildAt(i)

      val left: Int
      val right: Int

      // With clipToPadding the strip stays within the padded area and the canvas is clipped to it;
      // otherwise the strip spans the full view width.
      if (parent.clipToPadding) {
        left = parent.paddingLeft
        right = parent.width - parent.paddingRight
        canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
      } else {
        left = 0
        right = parent.width
      }

      // Same lookup as getItemOffsets, so the painted strip matches the space reserved under this
      // child.
      val payload = getPayload(child, parent)
      val bgDrawable = getColorDrawable(context, payload.backgroundColorRes)

      val drawable = when (payload.type) {
        // A plain divider ignores colorRes and always uses the skin background colour.
        TYPE_DIVIDER -> getColorDrawable(context, R.color.osnova_theme_skins_Background)
        TYPE_SHADOW_DIVIDER -> getColorDrawable(context, payload.colorRes)
        else -> null
      }

      val marginLeft = left + payload.marginLeft
      val marginRight = right - payload.marginRight

      if (payload.height > 0f && drawable != null) {
        // These bounds include the bottom offset. After adding translationY, the bottom edge
        // follows a moving child, and the strip covers exactly the reserved space from
        // bounds.bottom minus the height.
        parent.getDecoratedBoundsWithMargins(child, bounds)
        bounds.bottom += child.translationY.roundToInt()
        bounds.top = bounds.bottom - payload.height.toInt()

        // The background spans the whole parent width first, so the margins around the narrower
        // line below show this colour rather than the list behind it.
        bgDrawable.setBounds(0, bounds.top, parent.width, bounds.bottom)
        bgDrawable.draw(canvas)

        drawable.setBounds(marginLeft, bounds.top, marginRight, bounds.bottom)
        drawable.draw(canvas)
      }
    }

    // Undoes the clipRect calls made in the loop.
    canvas.restore()
  }

  /**
   * Draws nothing beyond the base implementation.
   */
  @SuppressWarnings("EmptyFunctionBlock")
  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(canvas, parent, state)
    if (parent.layoutManager == null) {
      return
    }
    val childCount = parent.childCount
  }
}
