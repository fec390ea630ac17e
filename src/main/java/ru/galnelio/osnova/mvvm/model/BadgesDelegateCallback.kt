/*
 * Turns navigation requests from the badges feature into screen navigation for the search hashtag
 * model. Each request launches a coroutine in the model's viewModelScope. It then sends a
 * ScreenData.ById with no arguments to the model's navigation event bus: Pro opens proFragment,
 * and Plus opens plusFragment.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

class BadgesDelegateCallback(
    private val model: SearchHashtagModel
) : BadgesDelegate.Callback {

    override fun onNavigation(navigation: ru.galnelio.feature_badges.delegate.BadgesDelegate.Navigation) {
        model.viewModelScope.launch {
            when (navigation) {
                ru.galnelio.feature_badges.delegate.BadgesDelegate.Navigation.Pro -> {
                    model.navigationEventBus.navigate(
                        ScreenData.ById(R.id.proFragment, null)
                    )
                }
                ru.galnelio.feature_badges.delegate.BadgesDelegate.Navigation.Plus -> {
                    model.navigationEventBus.navigate(
                        ScreenData.ById(R.id.plusFragment, null)
                    )
                }
            }
        }
    }

}
