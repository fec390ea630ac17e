/*
 * Builds and toggles a feed-sorting popup menu, or routes a post-menu item id to view-model
 * actions, depending on the tag captured with two values at construction. For tag 8, invoke finds
 * the screen position of the sorting view's root and creates a FeedSortingMenu anchored just below
 * it. If that menu's window is showing, the call only dismisses it; otherwise it fills a vertical
 * container with one row per item, shows it in a PopupWindow and stores the window back on the
 * menu. For tag 17, the id passed in either hides the post, starts a complaint dialog in a
 * coroutine, or is forwarded with the post id.
 */
package unnamed

import ru.galnelio.osnova.delegate.postActions.ktx.onPostMenuItemClicked
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.viewModelScope

import com.google.android.material.textview.MaterialTextView

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import ru.galnelio.core_utils.context.ktx.selectableBackground
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.getLocationOnScreen as locationOnScreen
import ru.galnelio.core_utils.view.ktx.spToPx
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.mvvm.model.homechild.launchComplaintDialog
import ru.galnelio.osnova.view.widget.FeedSortingView
import ru.galnelio.osnova.view.widget.FeedSortingViewClickListener
import ru.galnelio.osnova.view.widget.messages.FeedSortingMenu

/**
 * One-argument callback that runs one of several small actions, chosen by [tag],
 * on the captured [first] and [second] values.
 */
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on tag. Each branch casts first, second and value to the types it needs, so a tag
     * paired with the wrong captured values throws ClassCastException. Any other tag does
     * nothing. Both branches return Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (tag) {
            8 -> {
                val view = first as FeedSortingView
                val listener = second as FeedSortingView.Listener
                @Suppress("UNUSED_VARIABLE")
                val point = value as Point
                val binding = view.binding
                // The root's top is taken in screen coordinates, so the popup anchor below is in
                // screen space too.
                val rootTop = binding.root.locationOnScreen().y
                // Bottom edge in screen pixels, for example a top of 200px plus a height of 100px
                // gives 300px.
                val rootBottom = binding.root.height + rootTop
                // The anchor sits 16dp from the left and 4dp above the root's bottom edge, so the
                // menu slightly overlaps the sorting view.
                val menu = FeedSortingMenu(
                    view,
                    Point(16.dpToPxInt(view.context), rootBottom - 4.dpToPxInt(view.context)),
                    view.titles,
                    view.currentPosition,
                    FeedSortingViewClickListener(view, listener),
                )
                val shownWindow = menu.popupWindow
                // The menu is toggled: when its window is already up, this call closes it and
                // builds nothing.
                if (shownWindow != null && shownWindow.isShowing) {
                    menu.popupWindow?.dismiss()
                } else {
                    // The container is created only when the menu has none, so an existing
                    // container is reused rather than replaced.
                    if (menu.container == null) {
                        menu.container = LinearLayoutCompat(view.context, null)
                    }
                    val container = menu.container
                    if (container != null) {
                        container.orientation = LinearLayoutCompat.VERTICAL
                        container.setPadding(0, 6.dpToPxInt(container.context), 0, 6.dpToPxInt(container.context))
                        // AT_MOST caps the container at 1000dp each way. This measure runs before
                        // any rows are added.
                        container.measure(
                            View.MeasureSpec.makeMeasureSpec(1000.dpToPxInt(container.context), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(1000.dpToPxInt(container.context), View.MeasureSpec.AT_MOST),
                        )
                    }
                    // Every row gets this fixed size, and itemWidth is also the leftward shift
                    // used when the popup opens to the left of the anchor.
                    val itemWidth = 229.dpToPxInt(view.context)
                    val itemHeight = 44.dpToPxInt(view.context)
                    for (item in menu.items) {
                        val row = LinearLayoutCompat(view.context, null)
                        row.background = view.context.selectableBackground(null)
                        row.setOnClickListener(ViewClickHandler(menu, item, 6))
                        row.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)

                        val icon = AppCompatImageView(view.context, null)
                        val iconRes = item.iconRes
                        // Items without an icon resource get a null drawable, but the 24dp-wide
                        // image view is still added, so titles in every row start at the same
                        // offset.
                        val drawable: Drawable? = if (iconRes != null) {
                            DrawableHelper.getTintedDrawable(iconRes.toInt(), icon.context, R.color.popup_menu_icon_tint)
                        } else {
                            null
                        }
                        icon.setImageDrawable(drawable)
                        val iconParams = LinearLayoutCompat.LayoutParams(24.dpToPxInt(icon.context), ViewGroup.LayoutParams.WRAP_CONTENT)
                        iconParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        iconParams.marginStart = view.resources.getDimension(R.dimen.chat_message_block_margin).toInt()
                        icon.layoutParams = iconParams
                        row.addView(icon)

                        val title = MaterialTextView(view.context, null)
                        title.text = item.title
                        title.setTextColor(title.context.getColor(R.color.action_text))
                        title.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        title.setAllCaps(false)
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                        // A 24sp line height together with the 7sp last-baseline gap below keeps
                        // the single text line vertically centred in the 44dp row.
                        title.setLineHeight(24.spToPx(title.context))
                        val titleParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        titleParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        titleParams.marginStart = 16.dpToPxInt(title.context)
                        titleParams.marginEnd = 16.dpToPxInt(title.context)
                        title.layoutParams = titleParams
                        title.setLastBaselineToBottomHeight(7.spToPx(title.context))
                        row.addView(title)

                        // Rows are appended in the order of menu.items, which sets their
                        // top-to-bottom order in the popup.
                        menu.container?.addView(row)
                    }
                    // The window wraps its content, so its size comes from the rows added above,
                    // and they must be in place before this call.
                    val popupWindow = PopupWindow(menu.container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    popupWindow.elevation = 10.dpToPxInt(view.context).toFloat()
                    val background = DrawableHelper.newGradientBuilder(view.context)
                    background.setColor(R.color.popup_menu_background)
                    background.setCornerRadius(8)
                    popupWindow.setBackgroundDrawable(background.getDrawable)
                    // A focusable window with outside touch enabled is dismissed when the user
                    // taps outside it.
                    popupWindow.isFocusable = true
                    popupWindow.isClippingEnabled = true
                    popupWindow.isOutsideTouchable = true
                    // No input method is needed, so opening the menu does not raise the soft
                    // keyboard.
                    popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                    popupWindow.softInputMode = 0
                    popupWindow.animationStyle = R.style.PopupMenuAnimation
                    popupWindow.contentView?.isFocusableInTouchMode = true
                    popupWindow.setOnDismissListener(FeedSortingMenuDismissListener(0))
                    val right = view.right
                    val anchor = menu.point
                    // For example, with right at 1080px and an anchor x of 48px, 48 is not greater
                    // than 540, so the popup opens at x 48.
                    val x = anchor.x
                    // Open to the left of the anchor when it lies in the right half of the view
                    popupWindow.showAtLocation(view, Gravity.TOP or Gravity.START, if (x > right / 2) x - itemWidth else x, anchor.y)
                    // Storing the window lets the showing check above find it on this menu and
                    // dismiss it.
                    menu.popupWindow = popupWindow
                }
                Unit
            }
            17 -> {
                val fragment = first as HomeChildFragment
                val menu = second as Menu
                // The argument must be an Int item id here; any other type throws
                // ClassCastException.
                val id = value as Int
                when (id) {
                    100 -> {
                        val model = fragment.model
                        // The menu's id is narrowed to Int before it is used as the post id, which
                        // truncates values that do not fit.
                        val postId = menu.id.toInt()
                        model.hidePost(postId)
                    }

                    101 -> {
                        val model = fragment.model
                        val postId = menu.id.toInt()
                        // The complaint dialog is started from a coroutine in viewModelScope, so
                        // it is cancelled if the view model is cleared first.
                        model.viewModelScope.launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            { model.launchComplaintDialog(postId) },
                        )
                    }

                    else -> fragment.model.onPostMenuItemClicked(id, menu.id.toInt())
                }
                Unit
            }

            else -> Unit
        }
    }
}
