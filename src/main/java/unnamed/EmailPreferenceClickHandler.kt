/*
 * Click handler for the account-email preferences screen, with mode choosing the action. Mode 0
 * receives a View and mode 2 a MessageDialog.PositiveButton, and both navigate up. Mode 1 reads
 * the typed email and hands the view model's email-change coroutine to BuildersKt.b.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailFragment
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailModel
import ru.galnelio.osnova.mvvm.preference.accountemail.`PreferencesAccountEmailModel$onEmailChange$$inlined$launchOnScope$default$1`

class EmailPreferenceClickHandler(val fragment: PreferencesAccountEmailFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                p1 as View
                fragment.findNavController().navigateUp()
            }
            1 -> {
                p1 as View
                val viewModel = fragment.getViewModel()
                // binding!! throws if the binding is null, and a null text becomes "".
                val email = fragment.binding!!.emailInput.text?.toString() ?: ""
                val userId = (viewModel.auth as AuthImpl).userId()
                // Nothing happens when the auth object reports no user id.
                if (userId != null) {
                    val id: Int = userId
                    // While the state is Loading, taps are ignored, so a second request is not
                    // started on top of a running one.
                    if (viewModel.state.value !is PreferencesAccountEmailModel.State.Loading) {
                        // The block receives the view model, user id and email, and runs on
                        // viewModelScope with EmptyCoroutineContext and CoroutineStart.DEFAULT.
                        BuildersKt.b(
                            viewModel.viewModelScope,
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            `PreferencesAccountEmailModel$onEmailChange$$inlined$launchOnScope$default$1`(null, viewModel, id, email)
                        )
                    }
                }
            }
            else -> {
                p1 as MessageDialog.PositiveButton
                fragment.findNavController().navigateUp()
            }
        }
    }
}
