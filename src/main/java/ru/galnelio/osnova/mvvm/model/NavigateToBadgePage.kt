/*
 * Turns a navigation request from the badges delegate into screen navigation on the search model.
 * Plus and Pro each open their own fragment by destination id.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.dtf.R
import ru.galnelio.feature_badges.delegate.BadgesDelegate

suspend fun navigateToBadgePage(navigation: BadgesDelegate.Navigation, model: SearchModel) {
    when (navigation) {
        BadgesDelegate.Navigation.Plus ->
            model.navigateToScreen(ScreenData.ById(R.id.plusMoreFragment))
        BadgesDelegate.Navigation.Pro ->
            model.navigateToScreen(ScreenData.ById(R.id.proMoreFragment))
    }
}
