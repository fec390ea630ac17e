/*
 * Loads the entry by id, builds its post menu from the fixed item list, and emits it on the
 * model's menu flow with the tap point for the view to show.
 */
package ru.galnelio.osnova.mvvm.model

import android.graphics.Point

import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.usecase.entry.EntryUseCase

class MenuClickedAction(private val model: SearchModel, private val id: Int, private val point: Point) {
    suspend fun run() {
        val post = model.entryUseCase.execute(EntryUseCase.Params(id, false)).unwrap()
        // A null entry gives the builder id 0, while the emitted Menu still carries the original
        // id.
        val menu = model.menuBuilder.build(post?.id ?: 0, PostMenuItemsProvider.items())
        model.menuFlow.emit(Menu(id, Menu.Type.POST, point, menu))
    }
}
