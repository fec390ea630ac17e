/*
 * On a long press of media, wraps the given navigation directions as screen data and hands them to
 * the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import androidx.navigation.NavDirections
import ru.galnelio.core_utils.navigation.ScreenData

class MediaLongClickAction(
    private val viewModel: BookmarkReactionsViewModel,
    private val directions: NavDirections
) {
    suspend fun execute() {
        val screen = ScreenData.ByNavDirections(directions)
        viewModel.navigationEventBus.navigate(screen)
    }
}
