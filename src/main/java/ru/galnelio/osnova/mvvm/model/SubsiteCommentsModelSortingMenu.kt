/*
 * Builds the sorting menu, with one item per Sorting entry; only the entry equal to sortingState
 * gets a check icon. It then emits the menu to menuEvents, anchored 32.dp right of the rect's left
 * edge and 2.dp above its bottom.
 */
package ru.galnelio.osnova.mvvm.model

import android.graphics.Point
import android.graphics.Rect
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.feature_auth_impl.R
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

internal suspend fun SubsiteCommentsModel.showSortingMenu(rect: Rect) {
    val menuItems = SubsiteCommentsModel.Sorting.entries.map { sorting ->
        val isSelected = sorting == sortingState.value
        OsnovaMenu.Item(
            id = sorting.ordinal,
            iconRes = if (isSelected) R.drawable.ic_check else null,
            titleRes = sorting.titleResId
        )
    }

    menuEvents.emit(
        Menu(
            id = subsiteId.toLong(),
            type = Menu.Type.SORTING,
            point = Point(rect.left + 32.dp, rect.bottom - 2.dp),
            items = menuItems
        )
    )
}
