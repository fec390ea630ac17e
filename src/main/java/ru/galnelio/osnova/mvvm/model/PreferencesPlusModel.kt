/*
 * Holds a list of PlusSettingsItem for a screen and reports its loading state. Creating the model
 * starts a load through the get use case. The list reaches observers through LiveData, while
 * one-off states travel through a shared flow. Toggling copies the current list, sets one item's
 * enabled flag and passes the list to the tune use case. Only a successful save puts the new list
 * into the LiveData.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.sdk.model.PlusSettingsItem
import ru.galnelio.osnova.usecase.plus.PlusSettingsGetUseCase
import ru.galnelio.osnova.usecase.plus.PlusSettingsTuneUseCase

class PreferencesPlusModel @Inject constructor(
    private val plusSettingsGetUseCase: PlusSettingsGetUseCase,
    private val plusSettingsTuneUseCase: PlusSettingsTuneUseCase
): ViewModel() {

    companion object {}

    /**
     * ERROR is emitted when loading fails, and ERROR_TOAST when saving fails.
     */
    enum class State {
        NORMAL,
        LOADING,
        ERROR,
        ERROR_TOAST
    }

    /*
     * State Event Flow properties
     */
    private val stateFlow = MutableSharedFlow<State>()
    /**
     * The flow has no replay, so a state emitted while nothing collects is never delivered later.
     */
    val stateEventFlow: Flow<State> get() = stateFlow

    /*
     * State LiveData properties
     */
    val settings = MutableLiveData<List<PlusSettingsItem>>()
    val settingsState: LiveData<List<PlusSettingsItem>> get() = settings

    init {
        loadingSettings()
    }

    private suspend fun saveSettings(newSettings: List<PlusSettingsItem>) {
        val result = plusSettingsTuneUseCase.execute(newSettings)
        try {
            when (result) {
                is Either.Success -> {
                    val saved: Boolean = result.value
                    // Settings change only on success; a failure emits an error toast state.
                    settings.value = newSettings
                }
                is Either.Failure -> stateFlow.emit(State.ERROR_TOAST)
            }
        } catch (e: Exception) {
            Either.Failure(e)
        }
    }

    fun loadingSettings(): Job = viewModelScope.launch {
        // LOADING is shown only before any list exists, so a reload keeps the current list visible
        // instead of a spinner.
        if (settings.value.isNullOrEmpty()) {
            stateFlow.emit(State.LOADING)
        }
        when (val result = plusSettingsGetUseCase.execute(Unit)) {
            is Either.Success -> {
                val loaded = result.value
                stateFlow.emit(State.NORMAL)
                settings.value = loaded
            }
            is Either.Failure -> {
                result.error
                stateFlow.emit(State.ERROR)
            }
        }
    }

    fun toggleSettings(item: String, enabled: Boolean): Job = viewModelScope.launch {
        val newSettings = settings.value.orEmpty().toMutableList()
        var toggledItem: PlusSettingsItem? = null
        var toggledItemIndex = 0
        // The scan does not stop at the first match. For fields [a, b, a] and item "a", the index
        // ends as 2. With no match, the unchanged list is still saved.
        newSettings.forEachIndexed { index, plusSettingsItem ->
            if (plusSettingsItem.field == item) {
                toggledItemIndex = index
                toggledItem = plusSettingsItem
            }
        }
        toggledItem?.enabled = enabled
        toggledItem?.let { newSettings[toggledItemIndex] = it }
        saveSettings(newSettings)
    }
}
