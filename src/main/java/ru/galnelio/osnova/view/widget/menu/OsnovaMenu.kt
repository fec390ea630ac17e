package ru.galnelio.osnova.view.widget.menu

import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.color.ktx.colorStateListOf
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.WidgetMenuItemBinding
import unnamed.MenuDismissListener

/**
 * Popup menu shown over rootView at a point given in the window's coordinates. Rows are listed in
 * the order of the items passed to show; a row shows the item's icon (if any) and title.
 */
class OsnovaMenu(private val rootView: View) {

    /**
     * True from show until the popup is closed through dismiss; a dismissal is forwarded to
     * dismissListener only while it is true.
     */
    @JvmField
    var attached = false

    /**
     * Called with the id of the tapped item, before the popup closes.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Called with the id of the tapped item once the popup has closed. Closing the popup without a
     * tap calls nothing.
     */
    var dismissListener: ((Int) -> Unit)? = null

    private var popupWindow: PopupWindow? = null
    private var selectedId: Int? = null

    fun show(point: Point, items: List<Item>) {
        dismiss()
        selectedId = null

        val context = rootView.context
        val menuLayout = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            background = AppCompatResources.getDrawable(context, R.drawable.osnova_theme_menu_dropdown)
        }
        val inflater = LayoutInflater.from(context)
        items.forEach { item ->
            val binding = WidgetMenuItemBinding.inflate(inflater, menuLayout, false)
            binding.title.setText(item.titleRes)
            binding.icon.isVisible = item.iconRes != null
            item.iconRes?.let { binding.icon.setImageResource(it) }
            item.iconTint?.let { binding.icon.imageTintList = context.colorStateListOf(it) }
            item.backgroundTint?.let { binding.root.backgroundTintList = context.colorStateListOf(it) }
            binding.root.setOnClickListener { onItemClick(item) }
            menuLayout.addView(binding.root)
        }

        val popup = PopupWindow(
            menuLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popup.isOutsideTouchable = true
        popup.setOnDismissListener(MenuDismissListener(this) { onDismiss() })
        popupWindow = popup
        attached = true

        // Open to the left of the point when it lies in the right half of the root view.
        menuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = if (point.x > rootView.width / 2) point.x - menuLayout.measuredWidth else point.x
        popup.showAtLocation(rootView, Gravity.TOP or Gravity.START, x, point.y)
    }

    /**
     * Closes the popup without reporting to dismissListener.
     */
    fun dismiss() {
        attached = false
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun onItemClick(item: Item) {
        selectedId = item.id
        onItemClickListener?.invoke(item.id)
        popupWindow?.dismiss()
    }

    private fun onDismiss() {
        attached = false
        popupWindow = null
        selectedId?.let { id ->
            selectedId = null
            dismissListener?.invoke(id)
        }
    }

    /**
     * One row: id is what the listeners receive; order is for callers that sort their items.
     */
    data class Item(
        val id: Int,
        @DrawableRes val iconRes: Int?,
        @StringRes val titleRes: Int,
        val iconTint: Color? = null,
        val backgroundTint: Color? = null,
        val order: Int = 0
    )
}
