/*
 * Builds and shows a popup action menu for a message view at a touch point. The constructor turns
 * the requested action codes into MenuItem rows, in the order given. show() builds a vertical
 * layout of icon-and-label rows, wraps it in a focusable PopupWindow and places it at point inside
 * itemView's window. Tapping a row reports that row's id to the listener and closes the popup.
 * show() also works as a toggle: calling it while the popup is open only closes it.
 */
package ru.galnelio.osnova.view.widget.messages

import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.dpToPxFloat
import ru.galnelio.osnova.ktx.getSelectableBackground
import ru.galnelio.osnova.util.helper.DrawableHelper

/**
 * point supplies the showAtLocation offsets, and point.x is compared with half of itemView.right
 * to choose which side of the touch the menu opens on.
 */
class MessageMenu(
    val itemView: View,
    private val point: Point,
    menuItemsEnabled: List<Int?>,
    listener: Listener
) {

    /**
     * Readable from outside, but set only from the constructor argument, because the setter is
     * private and nothing in the class reassigns it.
     */
    var listener: Listener = listener
        private set

    /**
     * Filled once in init and reused by every show(). A code listed twice in menuItemsEnabled
     * gives two identical rows.
     */
    private val menuItems: MutableList<MenuItem> = mutableListOf()
    private var popupWindow: PopupWindow? = null
    private var menuLayout: LinearLayoutCompat? = null

    init {
        // Codes that match no companion constant, null included, fall through the when and add no
        // row. For example, listOf(COPY, null, REPLY) gives two rows: Copy, then Reply.
        menuItemsEnabled.forEach {
            when (it) {
                REPLY -> menuItems += MenuItem(
                    REPLY,
                    R.drawable.osnova_theme_ic_reply,
                    R.string.action_reply
                )
                PIN -> menuItems += MenuItem(
                    PIN,
                    R.drawable.osnova_theme_ic_messages_pin,
                    R.string.action_pin
                )
                COPY -> menuItems += MenuItem(
                    COPY,
                    R.drawable.osnova_theme_ic_copy,
                    R.string.action_copy
                )
                DELETE -> menuItems += MenuItem(
                    DELETE,
                    R.drawable.osnova_theme_ic_messages_remove,
                    R.string.messenger_action_remove
                )
                FORWARD -> menuItems += MenuItem(
                    FORWARD,
                    R.drawable.osnova_theme_ic_messages_forward,
                    R.string.messenger_action_forward
                )
            }
        }
    }

    /**
     * The listener is called before dismiss, so it runs while the popup is still showing.
     */
    private fun onMenuItemClick(menuItem: MenuItem, @Suppress("UNUSED_PARAMETER") v: View) {
        listener.onItemSelected(menuItem.id)
        popupWindow?.dismiss()
    }

    fun show() {
        // A second show() while the popup is visible closes it instead of rebuilding it.
        if (popupWindow != null && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }

        // mutate() gives this drawable its own state, so the multiply colour filter set next does
        // not change other drawables loaded from the same resource.
        val background = AppCompatResources.getDrawable(itemView.context, R.drawable.osnova_theme_menu_dropdown)?.mutate()
        background?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(itemView.context, R.color.osnova_theme_skins_ButtonBackground),
            PorterDuff.Mode.MULTIPLY
        )
        // The layout is created on the first show only; its rows are added anew on every show.
        if (menuLayout == null) {
            menuLayout = LinearLayoutCompat(itemView.context)
        }
        menuLayout?.apply {
            // Clears the rows added by a previous show, so repeated calls do not stack duplicate
            // items.
            removeAllViews()
            orientation = LinearLayoutCompat.VERTICAL
            this.background = background
            // 1.5dp is converted to pixels and truncated to an int on every side. At a density of
            // 3 this gives 4px.
            this.setPadding(
                1.5f.dpToPxFloat(itemView.context).toInt(),
                1.5f.dpToPxFloat(itemView.context).toInt(),
                1.5f.dpToPxFloat(itemView.context).toInt(),
                1.5f.dpToPxFloat(itemView.context).toInt()
            )
        }
        menuLayout?.measure(
            View.MeasureSpec.makeMeasureSpec(1000.dpToPx(itemView.context), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(1000.dpToPx(itemView.context), View.MeasureSpec.AT_MOST)
        )

        // Each row gets a fixed 200dp width. The same value is used below to shift the popup left
        // by one row width.
        val btnWidth = 200.dpToPx(itemView.context)
        val btnHeight = 48.dpToPx(itemView.context)

        menuItems.forEach { menuItem ->
            val rowButton = LinearLayoutCompat(itemView.context).apply {
                this.background = getSelectableBackground(itemView.context)
                // Each row's click handler captures its own menuItem, so the id reported is the
                // one for the tapped row.
                this.setOnClickListener { view -> onMenuItemClick(menuItem, view) }
                this.layoutParams = ViewGroup.LayoutParams(btnWidth, btnHeight)
            }
            rowButton.addView(
                AppCompatImageView(itemView.context).apply {
                    this.setImageDrawable(
                        DrawableHelper.getTinted(
                            itemView.context,
                            menuItem.icon,
                            R.color.osnova_theme_skins_Icon
                        )
                    )
                    // The icon column is a fixed 25dp wide, inset from the start by the app_margin
                    // dimension.
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        25.dpToPx(itemView.context),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        marginStart = itemView.resources.getDimension(R.dimen.app_margin).toInt()
                    }
                    // The tinted icon is drawn at 40% opacity.
                    alpha = .4f
                }
            )
            rowButton.addView(
                MaterialTextView(itemView.context).apply {
                    setText(menuItem.text)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.osnova_theme_skins_TextPrimaryDefault))
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    isAllCaps = false
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        marginStart = 16.dpToPx(itemView.context)
                        marginEnd = 16.dpToPx(itemView.context)
                    }
                }
            )
            menuLayout?.addView(rowButton)
        }

        // A new PopupWindow is created on each show around the reused layout. Focusable together
        // with outside-touchable lets a touch outside the popup dismiss it.
        popupWindow = PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = true
        }
        popupWindow?.isClippingEnabled = true
        popupWindow?.isOutsideTouchable = true
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
        popupWindow?.animationStyle = R.style.osnova_theme_preview_animation
        popupWindow?.contentView?.isFocusableInTouchMode = true
        popupWindow?.setOnDismissListener { }

        // Open the menu to the left of the touch point when it is in the right half
        val xOffset = if (point.x > itemView.right / 2)
            // Worked example: itemView.right = 1080 and point.x = 900. Since 900 > 540, and
            // btnWidth at density 3 is 600px, xOffset = 300. With point.x = 300, xOffset stays
            // 300.
            point.x - btnWidth
        else
            point.x

        val yOffset = point.y
        // Both offsets are measured from the top-start corner of the window that holds itemView.
        popupWindow?.showAtLocation(itemView, Gravity.TOP or Gravity.START, xOffset, yOffset)
    }

    /**
     * id is one of the companion codes, and it is what the listener receives. icon and text are
     * resource ids resolved when the rows are built.
     */
    data class MenuItem(val id: Int, @DrawableRes val icon: Int, @StringRes val text: Int)

    interface Listener {
        fun onItemSelected(id: Int)
    }

    /**
     * These codes identify the actions. The order of the rows comes from menuItemsEnabled, not
     * from these values.
     */
    companion object {
        const val REPLY = 0
        const val COPY = 1
        const val PIN = 2
        const val FORWARD = 3
        const val DELETE = 4
    }
}
