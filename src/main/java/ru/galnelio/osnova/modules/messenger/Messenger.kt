package ru.galnelio.osnova.modules.messenger

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.messenger.MessengerService
import timber.log.Timber

/**
 * The signed-in user's count of unread messenger messages. It is kept in the preferences, where
 * the bottom bar's messenger badge reads it, and published on [counter].
 */
@Singleton
class Messenger @Inject constructor(
    private val storage: PreferenceStorage,
    private val messengerService: MessengerService,
    private val scope: CoroutineScope,
) {
    private val counterFlow = MutableStateFlow((storage as SharedPreferenceStorage).appMessengerCounter)
    val counter: StateFlow<Int> = counterFlow.asStateFlow()

    fun setCounter(count: Int) {
        (storage as SharedPreferenceStorage).appMessengerCounter = count
        counterFlow.value = count
    }

    /**
     * Asks the server for the count; a failed request keeps the current one.
     */
    fun updateCounter() {
        scope.launch(Dispatchers.IO) {
            try {
                setCounter(messengerService.getCounter().counter)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * On sign-out: nothing is unread any more.
     */
    fun clearAll() {
        setCounter(0)
    }
}
