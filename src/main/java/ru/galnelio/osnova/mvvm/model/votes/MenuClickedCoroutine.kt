/*
 * Emits a post context menu at the tapped point, with items built for the entry fetched by id.
 */
package ru.galnelio.osnova.mvvm.model.votes

import android.graphics.Point

import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.getOrNull

/**
 * If fetching the entry fails, getOrNull yields null and 0 is passed to the menu provider.
 */
internal suspend fun ProfileVotesModel.menuClicked(id: Int, point: Point) = menuFlowMutable.emit(
    Menu(
        id,
        Menu.Type.POST,
        point,
        postMenuItemsProvider.getMenuItems(
            entryUseCase.execute(EntryUseCase.Params(id, false)).getOrNull()?.id ?: 0,
            PostMenuItemsProvider.defaultConfig()
        )
    )
)
