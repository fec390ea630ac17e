/*
 * Turns navigation bus ScreenData into NavController calls: destination ids and NavDirections go
 * through safeNavigate, and Back pops one entry.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.ktx.safeNavigate

@Suppress("ClassName")
internal class ScreenDataCollector(
    private val fragment: MainFragment
) : FlowCollector<ScreenData> {
    override suspend fun emit(value: ScreenData) {
        // Read once per event, so the branch below acts on a single controller instance.
        val controller = fragment.navController
        when (value) {
            is ScreenData.ById -> controller.safeNavigate(value.id, value.args)
            is ScreenData.ByNavDirections -> controller.safeNavigate(
                value.navDirections,
                value.navOptions
            )
            // The Boolean result is dropped, so a pop on an empty back stack passes unnoticed.
            ScreenData.Back -> controller.popBackStack()
        }
    }
}
