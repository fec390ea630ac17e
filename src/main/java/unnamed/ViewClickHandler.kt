package unnamed

import android.view.View
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.MusicButtonBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.messages.FeedSortingMenu

/**
 * Each branch casts receiver and payload to its own pair of types, so a listener built with
 * objects that don't match its branch throws ClassCastException on the first click. Any branch
 * without a case here does nothing.
 */
class ViewClickHandler(
    val receiver: Any,
    val payload: Any,
    val branch: Int,
) : View.OnClickListener {
    // branch selects which view's click behaviour this listener carries
    override fun onClick(view: View) {
        when (branch) {
            6 -> {
                val menu = this.receiver as FeedSortingMenu
                val menuItem = this.payload as FeedSortingMenu.MenuItem
                val clickListener = menu.listener
                // The selected position is the menu item's id, not its index in the list.
                val position = menuItem.id
                // The view is updated before the listener is told. The popup is dismissed last,
                // and only when one exists.
                clickListener.view.currentPosition = position
                val listener = clickListener.listener
                if (listener != null) {
                    listener.onPositionSelected(position)
                }
                val popup = menu.popupWindow
                if (popup != null) {
                    popup.dismiss()
                }
            }
            8 -> {
                val blockView = this.receiver as MusicButtonBlockView
                val blockData = this.payload as BlockData<*>
                val listener = blockView.listener
                if (listener != null) {
                    listener.onButtonClick((blockData.block as Embeds.DBBlockUniversal).url)
                }
            }
            else -> Unit
        }
    }
}
