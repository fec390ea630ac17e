/*
 * Emits the loading flag (true unless silent) to the model, then sends the refresh signal.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.CoroutineScope

class RefreshLaunch(private val model: NotificationsModel, private val silent: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // For example, silent=true emits false here; the flag goes out before the signal is sent.
        model.loadingState.emit(!silent)
        model.refreshSignal.emit(Unit)
    }
}
