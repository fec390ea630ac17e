/*
 * Builds a post menu for one entry at the pressed point and emits it on the view model's snackbar
 * event stream. It first loads the entry through the use case, then asks the menu provider for
 * items based on that entry's author.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import android.graphics.Point
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.valueOrNull

class MenuClickAction(
    private val viewModel: BookmarkReactionsViewModel,
    private val entryId: Int,
    private val point: Point
) {
    suspend fun execute() {
        // When the result has no value, entryPOJO is null and the menu is still built, with author
        // id 0 and donations off.
        val entryPOJO = viewModel.entryUseCase(EntryUseCase.Params(entryId, false))
            .valueOrNull

        val menu = Menu(
            id = entryId,
            type = Menu.Type.POST,
            point = point,
            items = viewModel.postMenuItemsProvider.getMenuItems(
                authorId = entryPOJO?.authorId.intOrZero(),
                type = PostMenuItemsProvider.defaultType,
                isDonationsEnabled = entryPOJO?.author?.isDonationsEnabled.booleanOrFalse()
            )
        )

        viewModel.snackbarEvents.emit(menu)
    }
}
