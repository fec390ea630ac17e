/*
 * Turns badge navigation requests into screen navigation: a Plus or Pro request is mapped to its
 * own fragment id and sent on the model's navigation event bus with no arguments.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

internal class BadgesDelegateCallback(
    private val model: EntryModel
) : BadgesDelegate.Callback {
    override fun onNavigate(navigation: BadgesDelegate.Navigation) {
        // The handler itself is not suspending, so navigation is launched in the view model's
        // scope and ends if that scope is cancelled.
        model.viewModelScope.launch {
            when (navigation) {
                BadgesDelegate.Navigation.Plus ->
                    ScreenData.ById(R.id.badgesPlusFragment, null).let {
                        model.navigationEventBus.navigate(it)
                    }
                BadgesDelegate.Navigation.Pro ->
                    ScreenData.ById(R.id.badgesProFragment, null).let {
                        model.navigationEventBus.navigate(it)
                    }
            }
        }
    }
}
