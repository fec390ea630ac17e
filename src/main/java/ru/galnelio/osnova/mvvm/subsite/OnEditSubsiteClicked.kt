/*
 * Opens the subsite info editing screen for the current subsiteId by navigating with generated nav
 * directions inside viewModelScope.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

fun SubsiteViewModel.onEditSubsiteClicked() {
    viewModelScope.launch {
        val screenData = ScreenData.ByNavDirections(GraphsDirections.editSubsiteInfo(subsiteId))
        navigate(screenData)
    }
}
