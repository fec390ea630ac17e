package ru.galnelio.feature_nickname.mvvm

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.osnova.di.impl.myAccount.MyAccountImpl
import ru.galnelio.osnova.modules.auth.AuthImpl

internal class NicknameSaveClick(
    private val viewModel: NicknameEditorViewModel,
) : () -> Unit {

    override fun invoke() {
        // Needs myAccount and its auth to be these concrete classes, or the cast throws. Users
        // without Plus are sent to the Plus screen, and nothing is saved.
        if (!((viewModel.myAccount as MyAccountImpl).auth as AuthImpl).isPlus()) {
            viewModel.navigationBus.openPlus()
        } else {
            // Launched in viewModelScope, so the save keeps running if the screen leaves
            // composition and stops only when the ViewModel is cleared.
            viewModel.viewModelScope.launch {
                saveNicknameOnScope(viewModel = viewModel)
            }
        }
    }
}
