package ru.galnelio.core_common.delegate.navigation

import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_utils.navigation.ScreenData

/**
 * Carries navigation requests from view models to the screen that performs them.
 */
interface NavigationEventBus {

    fun clearScreens()

    fun close()

    val navigationEvents: Flow<ScreenData>

    suspend fun navigate(screen: ScreenData)
}
