/*
 * Runs the terminate-all-sessions use case through the model and shows a snackbar only on success.
 */
package ru.galnelio.osnova.mvvm.preference.account

import ru.galnelio.core_utils.text.createText
import ru.galnelio.osnova.R

class TerminateAllSessionsAction(private val model: PreferencesAccountModel) {
    suspend operator fun invoke() {
        val result = model.terminateAllSessionsUseCase(Unit)
        // A failed result is dropped without any message.
        if (result.isSuccess) {
            val text = R.string.v5.createText()
            model.showSnackbar(text)
        }
    }
}
