/*
 * When run, it checks the user's login state. If logged in, it starts EntrySubscribeThread with
 * the subscribed flag on the IO dispatcher; otherwise it emits true on the auth-required event.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.galnelio.osnova.modules.auth.AuthImpl

class EntrySubscribeLaunch(
    private val model: EntryModel,
    private val subscribed: Boolean
) {
    suspend fun run() = if ((model.auth as AuthImpl).isLoggedIn()) {
        // The launched job is not awaited, so run returns as soon as it starts.
        model.viewModelScope.launch(Dispatchers.IO) {
            EntrySubscribeThread(model, subscribed).run()
        }
    } else {
        model.authRequiredEvent.emit(true)
    }
}
