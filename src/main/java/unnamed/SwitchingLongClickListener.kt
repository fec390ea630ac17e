/*
 * Handles a view's long click by casting target to the widget type that id selects and running
 * that widget's long-click logic. Ids 0 to 4 pick an about list item, bottom nav bar, media view,
 * photo view and clickable preference item, and any other id means a go preference item. If the
 * target does not match the id, the cast throws.
 */
package unnamed

import android.view.View
import ru.galnelio.osnova.view.listitem.AppAboutListItem
import ru.galnelio.osnova.view.widget.media.MediaView
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.navigation.BottomNavBar
import ru.galnelio.osnova.view.widget.preference.PreferenceItemClickable
import ru.galnelio.osnova.view.widget.preference.PreferenceItemGo

class SwitchingLongClickListener : View.OnLongClickListener {
    val id: Int; val target: Any
    constructor(id: Int, target: Any) {
        this.id = id; this.target = target}
    override fun onLongClick(v: View?): Boolean {
        when (this.id) {
            0 -> {
            (target as AppAboutListItem).listener.onMainLayoutLongClicked(v!!)
            return true
            }
            1 -> {
            return (target as BottomNavBar).run {
                // The tab position comes from the clicked view's tag, which must hold an Int.
                val tag = v!!.tag
                val position = tag as Int
                var result = false
                val listener = this.tabsListener
                // A long click first tries an ordinary tab selection, and only an accepted one
                // moves currentPosition and redraws the tabs.
                if (listener != null && listener.onTabClick(position)) {
                    this.currentPosition = position
                    this.updateTabs()
                    result = true
                }
                // the listener is read again, as selecting the tab may have replaced it
                val currentListener = this.tabsListener
                // The long-click handler runs only when the pressed tab is now current, for
                // example tab 2 selected before or just accepted. Otherwise the click is consumed
                // only if the selection succeeded.
                result = result or (this.currentPosition == position && currentListener != null && currentListener.onTabLongClick(position))
                result
            }
            }
            2 -> {
            return (target as MediaView).run {
                // Media is reported only while its image is visible, and a null listener still
                // consumes the click.
                if (binding.image.visibility == View.VISIBLE) {
                    mediaLongClickListener?.onMediaLongClick(mediaItem)
                    true
                } else {
                    false
                }
            }
            }
            3 -> {
            return (target as PhotoView).run {
                if (binding.image.visibility == View.VISIBLE) {
                    longClickListener?.onMediaLongClick(mediaItem)
                    true
                } else {
                    false
                }
            }
            }
            4 -> {
            (target as PreferenceItemClickable).run {
                // The callback's result is dropped, so the click is always consumed.
                return onLongClick.invoke(v!!).let { true }
            }
            }
            else -> {
            (target as PreferenceItemGo).run {
                return onLongClick.invoke(v!!).let { true }
            }
            }
        }
    }
}
