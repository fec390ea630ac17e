package ru.galnelio.osnova.view.widget.messages

import android.graphics.Point
import android.widget.PopupWindow
import androidx.appcompat.widget.LinearLayoutCompat
import ru.galnelio.dtf.R
import ru.galnelio.osnova.view.widget.FeedSortingView
import ru.galnelio.osnova.view.widget.FeedSortingViewClickListener

/**
 * Dropdown of the sortings of a FeedSortingView, opened at point. Each title is one row whose id
 * is its position; the current position carries a check mark.
 */
class FeedSortingMenu(
    val view: FeedSortingView,
    val point: Point,
    titles: Array<String>,
    currentPosition: Int,
    val listener: FeedSortingViewClickListener,
) {
    val items: List<MenuItem> = titles.mapIndexed { index, title ->
        MenuItem(index, if (index == currentPosition) R.drawable.osnova_theme_ic_check else null, title)
    }

    /**
     * Set while the menu is shown.
     */
    var popupWindow: PopupWindow? = null

    /**
     * The rows' container, made on the first show.
     */
    var container: LinearLayoutCompat? = null

    data class MenuItem(val id: Int, val iconRes: Int?, val title: String)
}
