package ru.galnelio.osnova.mvvm.preference.autoplaygif

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.osnova.R

class PreferencesAutoPlayGifViewModel : ViewModel() {
    /**
     * The last type is replayed: the dialog starts collecting after it emits the stored type.
     */
    private val typeChangeEvents = MutableSharedFlow<AutoPlayGifType>(replay = 1)
    val typeChanges: SharedFlow<AutoPlayGifType> = typeChangeEvents

    val autoPlayType = MutableStateFlow<AutoPlayGifType>(AutoPlayGifType.Never)

    /**
     * Re-emits the current selection; the launch is cancelled once the view model is cleared.
     */
    fun notifyAboutChangingType() {
        viewModelScope.launch {
            typeChangeEvents.emit(autoPlayType.value)
        }
    }

    /**
     * A tap on a radio button only changes the pending choice; apply hands it on.
     */
    fun autoPlayGifChanged(ownerNavGraphId: Int, checkedId: Int) {
        autoPlayType.value = when (checkedId) {
            R.id.option_wifi_only -> AutoPlayGifType.WifiOnly
            R.id.option_never -> AutoPlayGifType.Never
            else -> AutoPlayGifType.Always
        }
    }

    fun apply(ownerNavGraphId: Int) {
        notifyAboutChangingType()
    }

    fun initWithAutoPlayTypeId(id: String) {
        viewModelScope.launch {
            // Unrecognised ids fall back to Always
            val type = when (id) {
                AutoPlayGifType.Never.value -> AutoPlayGifType.Never
                AutoPlayGifType.WifiOnly.value -> AutoPlayGifType.WifiOnly
                else -> AutoPlayGifType.Always
            }

            autoPlayType.value = type
            typeChangeEvents.emit(type)
        }
    }
}
