/*
 * Holds a word typed by the user, strips spaces and hashes from it, and on request mutes it
 * through the keywords use case. The input and a loading flag combine into a State. addWord emits
 * into a request flow that the init collector filters, so a request goes on only when the state is
 * Ready and no add is running. Success is sent on successFlow, while failure clears loading and
 * shows a snackbar.
 */
package ru.galnelio.osnova.mvvm.preference.addignoredword

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase

@HiltViewModel
class PreferencesAddIgnoredTagModel @Inject constructor(
    private val context: Context,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    snackbarDelegate: SnackbarDelegate
) : ViewModel(), SnackbarDelegate by snackbarDelegate {

    sealed interface State {
        object None : State
        object Ready : State
        object Loading : State
    }

    private val successEvents = MutableSharedFlow<Unit>()
    private val addWordRequests = MutableSharedFlow<Unit>()
    private val wordInput = MutableStateFlow("")
    private val loadingState = MutableStateFlow(false)

    val successFlow: SharedFlow<Unit> = successEvents
    /**
     * Loading takes priority over input: with the word "kotlin" while loading, the state is
     * Loading, and empty input with no load gives None.
     */
    val state = combine(wordInput, loadingState) { word, isLoading ->
        when {
            isLoading -> State.Loading
            word.isNotEmpty() -> State.Ready
            else -> State.None
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), State.None)

    init {
        viewModelScope.launch {
            // The filter reads state.value, which stateIn updates only while state has
            // subscribers. Requests that fail the check are dropped, not queued.
            addWordRequests
                .filter { state.value == State.Ready && !loadingState.value }
                .onEach { loadingState.update { true } }
                .flatMapMerge { buildAddWordFlow() }
                .collect()
        }
    }

    fun addWord() {
        viewModelScope.launch { addWordRequests.emit(Unit) }
    }

    fun setWordInput(input: String) {
        // For example, " #my tag" becomes "mytag".
        val value = input
            .replace(" ", "")
            .replace("#", "")
        wordInput.update { value }
    }

    private fun buildAddWordFlow() = flowOf(Unit)
        .onEach { loadingState.update { true } }
        .onEach {
            // wordInput is read when the flow runs, so the current input is sent, not the input at
            // request time.
            when (val result = keywordsMuteUseCase.execute(KeywordsMuteUseCase.Params(wordInput.value, true))) {
                is Either.Success -> successEvents.emit(Unit)
                is Either.Failure -> {
                    loadingState.update { false }
                    // The error is turned into snackbar data using the injected context.
                    showSnackbarData(result.error.convertToSnackbarData(context))
                }
            }
        }
        .onEach { loadingState.update { false } }
}
