/*
 * Publishes one paging CombinedLoadStates snapshot, captured at construction, to the model's
 * loadStates flow.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.CoroutineScope

internal class OnLoadStatesChanged(private val model: NotificationsModel, private val states: CombinedLoadStates) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.loadStates.emit(states)
    }
}
