/*
 * Unlinks one social login from the account once the user confirms a dialog. The matching
 * credential is looked up in the model's current credentials, and a missing id or name or a
 * disallowed unlink each shows a snackbar and stops. Otherwise a dialog event is emitted whose
 * callback performs the unlink.
 */
package ru.galnelio.osnova.mvvm.preference.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.auth.Credentials
import ru.galnelio.osnova.mvvm.preference.account.ktx.canUnlink
import ru.galnelio.osnova.mvvm.preference.account.ktx.getDisconnectMessageRes
import ru.galnelio.osnova.mvvm.preference.account.ktx.getSubsiteCredential

class UnlinkSocialAction(
    private val model: PreferencesAccountModel,
    private val credentials: Credentials
) {
    suspend operator fun invoke() {
        // If no credentials are loaded yet, it returns without any message.
        val subsiteCredentials = model.credentials.value ?: return
        val credential = subsiteCredentials.getSubsiteCredential(credentials)
        val socialId = credential?.id
        val socialName = credential?.name
        if (socialId == null || socialName == null) {
            return model.showSnackbar(R.string.Y2)
        }

        if (!subsiteCredentials.canUnlink()) {
            return model.showSnackbar(R.string.Q2)
        }

        // When no disconnect message exists for these credentials, no dialog is emitted and
        // nothing is unlinked.
        credentials.getDisconnectMessageRes()?.let { message ->
            model.mutableEvents.emit(
                PreferencesAccountEvent.ShowSocialDisconnectDialog(message) {
                    // The callback starts its own coroutine on the model's viewModelScope, so the
                    // unlink runs after this invoke has returned.
                    model.viewModelScope.launch(Dispatchers.Default) {
                        model.mutableLoading.emit(true)
                        model.unlinkSocialById(socialId, socialName)
                        model.mutableLoading.emit(false)
                    }
                }
            )
        }
    }
}
