/*
 * Navigates to the gift-plus screen for the current subsiteId, building the destination from
 * generated nav directions within viewModelScope.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

fun SubsiteViewModel.onGiftPlusClicked() {
    viewModelScope.launch {
        val screenData = ScreenData.ByNavDirections(GraphsDirections.giftPlusFragment(subsiteId))
        navigate(screenData)
    }
}
