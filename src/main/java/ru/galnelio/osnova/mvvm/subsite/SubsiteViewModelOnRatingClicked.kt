/*
 * Navigates to the rating screen, which takes no arguments from this subsite.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun SubsiteViewModel.onRatingClicked() {
    navigate(ScreenData.ByNavDirections(GraphsDirections.rating()))
}
