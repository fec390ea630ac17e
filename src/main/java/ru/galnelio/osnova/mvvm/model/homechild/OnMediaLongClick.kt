/*
 * Sends navigation directions supplied by the caller for a media long-press to the navigation
 * event bus, unchanged.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.navigation.NavDirections

import ru.galnelio.core_utils.navigation.ScreenData

internal suspend fun HomeChildModel.onMediaLongClick(navDirections: NavDirections) {
    navigationEventBus.navigate(
        ScreenData.ByNavDirections(navDirections)
    )
}
