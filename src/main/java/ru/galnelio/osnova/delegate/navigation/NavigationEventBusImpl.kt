package ru.galnelio.osnova.delegate.navigation

import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R

class NavigationEventBusImpl(
    private val scope: CoroutineScope,
) : NavigationEventBus {
    /**
     * With no replay or buffer, emit suspends until current collectors take the event. Events
     * emitted with no collector are dropped.
     */
    private val events = MutableSharedFlow<ScreenData>()

    override val navigationEvents: Flow<ScreenData> = events

    /** Asked when the user must sign in first: opens the auth screens. */
    override fun close() {
        // Launched in scope because emit suspends and this caller is not a suspend function.
        scope.launch {
            events.emit(ScreenData.ByNavDirections(GraphsDirections.auth()))
        }
    }

    override suspend fun navigate(screenData: ScreenData) {
        events.emit(screenData)
    }

    /** Asked when the user needs Plus first: opens the Plus screen. */
    override fun clearScreens() {
        scope.launch {
            events.emit(ScreenData.ByNavDirections(ActionOnlyNavDirections(R.id.action_global_plus)))
        }
    }
}
