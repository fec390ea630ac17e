/*
 * Reads home-screen sort settings from stored preferences and starts two coroutines when the model
 * is created. One refreshes the user's info on the IO dispatcher. The other collects websocket
 * events. For each event that carries entries, it filters out the newly published ones and
 * increments the repository's new-entries count twice off the main thread, logging any error.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.models.WsNewEntryPublished
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.util.helper.websocketio.FeedEventsHandler
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO

import timber.log.Timber

@HiltViewModel
class HomeModel @Inject constructor(
    private val entriesRepo: EntriesRepo,
    private val auth: Auth,
    private val webSocketIO: WebSocketIO,
    preferenceStorage: PreferenceStorage,
) : ViewModel() {

    companion object {
        const val initialNewCount = 0
    }

    val savedValue = (preferenceStorage as SharedPreferenceStorage).timeLineMySort
    // Out-of-range positions fall back to 0; the value is always written back
    val savedIndex = (preferenceStorage as SharedPreferenceStorage).timelineNewTabSortPosition
        .let { if (it > 3) 0 else it }
        .also { (preferenceStorage as SharedPreferenceStorage).timelineNewTabSortPosition = it }
    /**
     * Caps the stored sort value at 2, so a stored 5 becomes 2 while smaller values pass through
     * unchanged.
     */
    var newCount = min((preferenceStorage as SharedPreferenceStorage).timeLineSort, 2)

    init {
        // runCatching discards any failure of the refresh, so it does not propagate into
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { auth.updateUserInfo() }
        }

        viewModelScope.launch {
            // Only events with a non-null entries list reach the launch. An empty filtered list
            // still launches and passes empty lists to the repository.
            webSocketIO.events.collect { event ->
                event.entries?.filterIsInstance<FeedEventsHandler.WebSocketPayload.NewEntryPublished>()?.let { entries ->
                    viewModelScope.launch(Dispatchers.Main) {
                        try {
                            // The two calls run one after the other, with false first and then
                            // true, each given the same subsite and content ids.
                            val pair = withContext(Dispatchers.IO) {
                                val first =
                                        entriesRepo.incrementNewEntriesCount(false, entries.map {
                                            WsNewEntryPublished(it.subsiteId, it.contentId)
                                        })
                                val second =
                                        entriesRepo.incrementNewEntriesCount(true, entries.map {
                                            WsNewEntryPublished(it.subsiteId, it.contentId)
                                        })
                                first to second
                            }
                        } catch (throwable: Throwable) {
                            // An error in either call is logged and dropped. If the first call
                            // throws, the second is never attempted.
                            Timber.e(throwable)
                        }
                    }
                }
            }
        }
    }
}
