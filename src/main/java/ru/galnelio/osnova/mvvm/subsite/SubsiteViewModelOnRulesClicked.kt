/*
 * Navigates to this subsite's rules screen, passing subsiteId without conversion.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData

internal suspend fun SubsiteViewModel.onRulesClicked() {
    navigate(ScreenData.ByNavDirections(SubsiteFragmentDirections.ActionToSubsiteRules(subsiteId)))
}
