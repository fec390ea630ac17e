/*
 * Prepares the per-user notification menu: it reads the anchor view's screen coordinates, moves
 * that point to the view's bottom edge, and emits a NotificationMenu holding one mute item through
 * menuEvents.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import android.graphics.Point
import android.view.View
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.model.notifications.NotificationsModel.Menu.NotificationMenu
import ru.galnelio.osnova.mvvm.model.notifications.NotificationsModel.MenuItem.MUTE_NOTIFICATIONS
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

internal suspend fun NotificationsModel.onMenuClick(view: View, userId: Int) {
    // getLocationOnScreen writes x then y of the view's top-left corner, so a view at (40, 300)
    // with height 56 gives an anchor of (40, 356).
    val location = IntArray(2).also { view.getLocationOnScreen(it) }.let { Point(it[0], it[1]) }

    // Anchor the menu below the view
    location.apply {
        y += view.height
    }

    val items = listOf(
            OsnovaMenu.Item(
                    id = MUTE_NOTIFICATIONS.position,
                    iconRes = ThemeR.drawable.ic_mute,
                    titleRes = R.string.mute_notifications,
                    order = MUTE_NOTIFICATIONS.position
            )
    )

    // Showing is left to collectors of menuEvents; the author's userId travels with the menu.
    NotificationMenu(location, items, userId).let { menuEvents.emit(it) }
}
