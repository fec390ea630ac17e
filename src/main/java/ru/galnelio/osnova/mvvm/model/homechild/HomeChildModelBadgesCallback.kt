/*
 * Turns badge delegate navigation requests into screen destinations. The destination is sent over
 * the model's navigation event bus from viewModelScope.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

class HomeChildModelBadgesCallback(private val model: HomeChildModel) : BadgesDelegate.Callback {
    override fun onNavigation(navigation: BadgesDelegate.Navigation) {
        model.viewModelScope.launch {
            // Navigation destination ids
            val screenData = when (navigation) {
                is BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.plusFragment, null)
                is BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.proFragment, null)
                else -> return@launch
            }
            // Reached only for Plus or Pro; any other navigation value returns early and navigates
            // nowhere.
            model.navigationEventBus.navigate(screenData)
        }
    }
}
