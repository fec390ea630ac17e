/*
 * Wraps ready-made navigation directions as screen data and sends them straight to the navigation
 * event bus, not through the model's own navigate call.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import androidx.navigation.NavDirections
import ru.galnelio.core_utils.navigation.ScreenData

internal class MediaLongClickAction(private val model: BookmarksViewModel, private val navDirections: NavDirections) {
    suspend fun execute() {
        val videoPlayerScreenData = ScreenData.ByNavDirections(navDirections)
        model.navigationEventBus.navigate(videoPlayerScreenData)
    }
}
