package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.MessengerRepository
import ru.galnelio.osnova.view.listitem.ChannelListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * The list of messenger channels. NORMAL opens a tapped channel; REPLY picks the channel that
 * shared content is sent to. Channels come from the local database, which load() refreshes from
 * the server; the search text filters them by title.
 */
@HiltViewModel
class MessengerChannelsModel @Inject constructor(
    private val api: API,
    private val messengerRepository: MessengerRepository,
    screenHitDelegate: ScreenHitDelegate,
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {

    enum class ScreenType {
        NORMAL,
        REPLY
    }

    enum class State {
        LOADING,
        OK,
        EMPTY,
        ERROR
    }

    private val searchQuery = MutableStateFlow("")

    /**
     * Last typing time per channel id, from the socket's typing events.
     */
    private val typingTimes = MutableStateFlow<Map<String, Long>>(emptyMap())

    private val channelListener = object : ChannelListItem.Listener {
        override fun onChannelClick(channelId: String) {
            viewModelScope.launch { openChannelEvents.emit(channelId) }
        }
    }

    /**
     * The stored channels whose title contains the search text (any case), in the order the
     * database gives them.
     */
    val itemsLiveData: LiveData<List<ListItem>> = combine(
        messengerRepository.messengerDao.observeChannels().asFlow(),
        searchQuery,
        typingTimes,
    ) { channels, query, typing ->
        channels
            .filter { query.isBlank() || it.title.orEmpty().contains(query.trim(), ignoreCase = true) }
            .map { channel ->
                ChannelListItem(ChannelListItem.Data(channel, typing[channel.channelId]), channelListener)
            }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * The state of the last load with its message: a string resource id or a server text.
     */
    val stateLiveData = MutableLiveData<Pair<State, Any?>>()

    /**
     * Whether the search input is open; the screen closes it after opening a channel.
     */
    val searchVisibleLiveData = MutableLiveData<Boolean>()

    private val openChannelEvents = MutableSharedFlow<String>()

    /**
     * Ids of the channels to open, one per tap.
     */
    val openChannelFlow: SharedFlow<String> = openChannelEvents

    private val toastEvents = MutableSharedFlow<InAppToastView.Data>()
    val toastFlow: SharedFlow<InAppToastView.Data> = toastEvents

    val searchText: String get() = searchQuery.value

    /**
     * Returns true when the text differs from the current search, so the screen scrolls back to
     * the top of the new results.
     */
    fun onSearchTextChanged(text: String): Boolean {
        if (text == searchQuery.value) return false
        searchQuery.value = text
        return true
    }

    fun onTyping(time: Long, channelId: String?) {
        channelId ?: return
        typingTimes.update { it + (channelId to time) }
    }

    /**
     * Loads the channels from the server into the database. The loading state shows only while
     * the list is still empty; a failure with channels on screen comes as a toast.
     */
    fun load() {
        viewModelScope.launch {
            val hasItems = !itemsLiveData.value.isNullOrEmpty()
            if (!hasItems) stateLiveData.value = State.LOADING to null
            runCatching {
                val channels = api.methodsV2.messengerChannels().result?.items.orEmpty()
                withContext(Dispatchers.IO) {
                    messengerRepository.saveChannels(channels, true)
                }
                channels
            }.onSuccess { channels ->
                stateLiveData.value = (if (channels.isEmpty()) State.EMPTY else State.OK) to null
            }.onFailure { throwable ->
                val message: Any = throwable.message ?: R.string.error_loading
                if (hasItems) {
                    stateLiveData.value = State.OK to null
                    toastEvents.emit(InAppToastView.Data(message))
                } else {
                    stateLiveData.value = State.ERROR to message
                }
            }
        }
    }
}
