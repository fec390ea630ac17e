/*
 * Describes a menu to show: its id, kind, screen point and items.
 */
package ru.galnelio.osnova.mvvm.model.entry

import android.graphics.Point
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

data class Menu(
    val id: Long,
    val type: Type,
    val point: Point,
    val items: List<OsnovaMenu.Item>
) {

    enum class Type {
        COMMENT, POST, SORTING, PROMO
    }
}
