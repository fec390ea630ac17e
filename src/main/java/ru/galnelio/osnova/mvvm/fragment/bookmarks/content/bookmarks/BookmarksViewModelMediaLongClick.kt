/*
 * Sends ready-made navigation directions straight to the view model's navigation event bus,
 * instead of the model's navigate method that sibling handlers call.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import androidx.navigation.NavDirections
import ru.galnelio.core_utils.navigation.ScreenData

internal class BookmarksViewModelMediaLongClick(
    model: BookmarksViewModel,
    navDirections: NavDirections
) {
    private val model = model
    private val navDirections = navDirections

    suspend fun run() {
        model.navigationEventBus.navigate(ScreenData.ByNavDirections(navDirections))
    }
}
