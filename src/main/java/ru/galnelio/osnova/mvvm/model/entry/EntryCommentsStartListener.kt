/*
 * Builds and emits the comment sorting menu when the sort control is tapped. It offers two items,
 * with ids 7 and 8. Exactly one of them gets the checked icon, depending on whether the model's
 * current sorting is HOTNESS. Since emitting is a suspend call, the menu is sent from a coroutine
 * in the model's view-model scope, along with the tap point.
 */
package ru.galnelio.osnova.mvvm.model.entry

import android.graphics.Point

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

class EntryCommentsStartListener(
    private val model: EntryModel,
) : CommentsStartListItem.Listener {
    override fun onSortClick(point: Point) {
        val checkedIcon = R.id.action_checked
        val menuItems = mutableListOf<OsnovaMenu.Item>().apply {
            val isHotness = model.commentsSorting == CommentsSorting.HOTNESS
            add(
                OsnovaMenu.Item(
                    id = 7,
                    checkedIcon = checkedIcon.takeIf { isHotness },
                    titleRes = R.string.comments_sort_hotness
                )
            )

            add(
                OsnovaMenu.Item(
                    id = 8,
                    checkedIcon = checkedIcon.takeIf { !isHotness },
                    titleRes = R.string.comments_sort_date
                )
            )
        }

        model.viewModelScope.launch {
            val menu = Menu(0L, Menu.Type.SORTING, point, menuItems)
            model.menuEvent.emit(menu)
        }
    }
}
