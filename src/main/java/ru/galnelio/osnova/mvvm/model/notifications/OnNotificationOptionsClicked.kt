/*
 * Builds the notifications screen's options menu with two entries, mark all as read and settings.
 * It emits the menu through the model's menuEvents flow as a screen menu anchored at the given
 * point.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import android.graphics.Point
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.R
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

internal class OnNotificationOptionsClicked(
    private val point: Point,
    private val model: NotificationsModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val markAllAsReadTitle = NotificationsModel.MenuItem.MARK_ALL_AS_READ
        val settingsTitle = NotificationsModel.MenuItem.SETTINGS

        // Each item takes its identifier from the MenuItem's position and its display order from
        // its displayId.
        val items = listOf(
                OsnovaMenu.Item(markAllAsReadTitle.position, ThemeR.drawable.ic_mark_all_as_read, R.string.mark_all_as_read, order = markAllAsReadTitle.displayId),
                OsnovaMenu.Item(settingsTitle.position, ThemeR.drawable.ic_settings, R.string.settings, order = settingsTitle.displayId),
        )

        val menu = NotificationsModel.Menu.ScreenMenu(point, items)
        model.menuEvents.emit(menu)
    }
}
