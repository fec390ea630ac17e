/*
 * Base ViewModel that holds shared outputs for its subclasses. It has LiveData for progress, list
 * items, adapter items and a state with optional payload, plus shared flows for events, ints,
 * entries, messages and hyperlinks. All are public and mutable, so subclasses write them and
 * observers read them directly. NetworkState describes a request's status, and launchOnScope runs
 * coroutines that are cancelled when the ViewModel is cleared.
 */
package ru.galnelio.osnova.mvvm

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.entries.EntryObject

@Deprecated("For research only")
abstract class BaseViewModel : ViewModel() {
    enum class State {
        LOADING, NORMAL, ERROR
    }

    /**
     * msgRetryEnabled defaults to true; only failed() turns it off.
     */
    data class NetworkState(val status: Status, val text: Any? = null, @StringRes val titleRes: Int = 0, val msgRetryEnabled: Boolean = true) {

        enum class Status {
            RUNNING,
            SUCCESS,
            FAILED
        }

        companion object {
            /**
             * The first argument is stored as text without checking its type.
             */
            fun failed(textRes: Any?, @StringRes titleRes: Int): NetworkState = NetworkState(Status.FAILED, textRes, titleRes, false)
            fun getSuccessState(): NetworkState = successState
            fun getRunningState(): NetworkState = runningState

            /**
             * Because NetworkState is a data class, a freshly built NetworkState(Status.SUCCESS)
             * compares equal to this shared instance.
             */
            private val successState = NetworkState(Status.SUCCESS)
            private val runningState = NetworkState(Status.RUNNING)
        }
    }

    val progressLiveData = MutableLiveData<Boolean>()
    val itemsLiveData = MutableLiveData<List<ListItem>>()
    val adapterItemsLiveData = MutableLiveData<AdapterItems>()
    /**
     * These flows use no replay and no buffer, so a value emitted while no collector is active is
     * lost.
     */
    val eventFlow = MutableSharedFlow<Any>()
    val intFlow = MutableSharedFlow<Int>()
    val entryFlow = MutableSharedFlow<EntryObject>()
    val messageFlow = MutableSharedFlow<String>()
    val hyperlinkFlow = MutableSharedFlow<Hyperlink>()
    /**
     * Pairs a State with an optional payload of any type.
     */
    val stateLiveData = MutableLiveData<Pair<State, Any?>>()

    /**
     * Launches [block] in viewModelScope, on its main dispatcher unless [context] names another.
     */
    inline fun launchOnScope(
        context: CoroutineContext = EmptyCoroutineContext,
        crossinline block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context) { block() }
}
