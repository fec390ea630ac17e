/*
 * Sends a back navigation event through the editor's navigation bus.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.core_utils.navigation.ScreenData

suspend fun EditorViewModel.onForceBackClicked() =
    getNavigationEventBus().navigate(ScreenData.Back)
