package ru.galnelio.feature_nickname.mvvm

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.R
import ru.galnelio.osnova.di.impl.myAccount.MyAccountImpl

internal class NicknameSaveClick(
    private val viewModel: NicknameEditorViewModel,
) : () -> Unit {

    override fun invoke() {
        // Needs myAccount to be this concrete class, or the cast throws. Users without Plus are
        // sent to the Plus screen, and nothing is saved.
        if (!(viewModel.myAccount as MyAccountImpl).auth.isPlus) {
            viewModel.viewModelScope.launch {
                viewModel.navigationEventBus.navigate(ScreenData.ById(R.id.plusFragment, null))
            }
        } else {
            // onSaveClicked launches in viewModelScope, so the save keeps running if the screen
            // leaves composition and stops only when the ViewModel is cleared.
            viewModel.onSaveClicked()
        }
    }
}
