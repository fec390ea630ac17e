/*
 * Handles two clicks in the media-picker bottom sheet: kind 0 closes the sheet, and any other kind
 * opens a folder menu as a PopupWindow placed just below the header's first card. The menu lists
 * the all-folder entry, then the fragment's folders, then the recent-folder entry, and receives
 * the fragment itself. The menu's frame layout and adapter are created only when missing and are
 * stored on it. The shown window is kept in menu.popupWindow, and a menu whose window is already
 * showing is closed instead of shown again.
 */
package unnamed

import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.getLocationOnScreen as locationOnScreen
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.feature_mediapicker_impl.MediaPickerFolderMenu

class MediaPickerFolderClickListener(
  @JvmField val fragment: MediaPickerBottomSheetDialogFragment,
  @JvmField val `kind`: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (`kind`) {
        0 -> this.fragment.dismiss()
        else -> {
        // Shows the folder menu below the folder button
        val folderButton = this.fragment.binding!!.header.firstCard
        val windowLocation = folderButton.locationOnScreen()
        // For a card at screen (100, 400) that is 60 px tall at density 2.0, menuX is 94 and menuY
        // is 476 (400 + 60 + 16).
        val menuX = windowLocation.x - dpToPxInt(3, this.fragment.requireContext())
        val menuY = windowLocation.y + folderButton.getHeight() + dpToPxInt(8, this.fragment.requireContext())
        val parentView = this.fragment.requireView()
        val menuLocation = Point(menuX, menuY)
        val menuItems = listOf(MediaPickerBottomSheetDialogFragment.allFolder) + this.fragment.folders + listOf(MediaPickerBottomSheetDialogFragment.recentFolder)
        val menu = MediaPickerFolderMenu(parentView, menuLocation, menuItems, this.fragment)
        val shownPopupWindow = menu.popupWindow
        if (shownPopupWindow != null) {
            // If this menu's window is already showing, it is dismissed and the click ends there,
            // so the button toggles the menu.
            if (shownPopupWindow.isShowing) {
                val popupWindow = menu.popupWindow
                if (popupWindow != null) {
                    popupWindow.dismiss()
                    return
                }
                return
            }
        }
        var frameLayout = menu.frameLayout
        if (frameLayout == null) {
            frameLayout = LayoutInflater.from(parentView.getContext()).inflate(R.layout.widget_media_picker_menu, null) as FrameLayout
            menu.frameLayout = frameLayout
        }
        // The list is found by android.R.id.list inside the inflated layout. If that view is
        // absent, the adapter is still stored on the menu but never attached.
        val recyclerView = menu.frameLayout?.findViewById<RecyclerView>(android.R.id.list)
        if (menu.adapter == null) {
            val adapter = menu.MenuAdapter(menuItems)
            menu.adapter = adapter
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter)
            }
        }
        val popupWindow = PopupWindow(menu.frameLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val context = parentView.getContext()
        popupWindow.setElevation(dpToPxInt(8, context).toFloat())
        // Being focusable and outside-touchable lets a tap outside the window or a back press
        // dismiss it.
        popupWindow.setFocusable(true)
        popupWindow.setClippingEnabled(true)
        popupWindow.setOutsideTouchable(true)
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
        popupWindow.setSoftInputMode(0)
        popupWindow.setAnimationStyle(R.style.PopupMenuAnimation)
        val contentView = popupWindow.getContentView()
        if (contentView != null) {
            contentView.setFocusableInTouchMode(true)
        }
        popupWindow.setOnDismissListener(FeedSortingMenuDismissListener(1))
        var popupX = menuLocation.x
        // A menu whose x lies right of the parent's middle is shifted 165 dp left. With the
        // parent's right at 1080 and x at 700 at density 2.0, 700 > 540, so x becomes 370.
        if (popupX > parentView.getRight() / 2) {
            val context = parentView.getContext()
            popupX -= dpToPxInt(165, context)
        }
        // TOP|START makes x and y offsets from the window's top-left corner, which matches the
        // screen coordinates computed above.
        popupWindow.showAtLocation(parentView, Gravity.TOP or Gravity.START, popupX, menuLocation.y)
        // The window is stored after showing, so a later click on this menu can find it showing
        // and dismiss it.
        menu.popupWindow = popupWindow
      }
    }
  }
}
