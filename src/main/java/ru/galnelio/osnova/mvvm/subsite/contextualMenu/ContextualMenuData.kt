/*
 * Carries an integer screen point together with the OsnovaMenu items attached to it.
 */
package ru.galnelio.osnova.mvvm.subsite.contextualMenu

import android.graphics.Point

import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

data class ContextualMenuData(
    val point: Point,
    val items: List<OsnovaMenu.Item>
)
