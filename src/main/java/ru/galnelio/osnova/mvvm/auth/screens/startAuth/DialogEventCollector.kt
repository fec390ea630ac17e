/*
 * Routes each simple-dialog event from the fragment's dialog ViewModel to the unfreeze-account use
 * case. It then opens restore-password when one keyed dialog is confirmed.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import kotlinx.coroutines.flow.FlowCollector

import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel

class DialogEventCollector(
  private val fragment: SignInSignUpFragment,
) : FlowCollector<AuthSimpleDialogViewModel.Event> {
  override suspend fun emit(value: AuthSimpleDialogViewModel.Event) = onDialogEvent(value)

  private suspend fun onDialogEvent(event: AuthSimpleDialogViewModel.Event) {
    fragment.unfreezeAccountUseCase.handleEvent(event, fragment.authSimpleDialogVm) {
      fragment.model.onDialogHandled()
    }

    // Runs after handleEvent for every event, but only a confirm click while the dialog reports
    // this key requests the restore-password dialog.
    if (event == AuthSimpleDialogViewModel.Event.OnConfirmClick && fragment.authSimpleDialogVm.dialogKey() == "DIALOG_NOT_WORK_SOCIAL_DATA_KEY") {
      fragment.requestRestorePasswordDialog()
    }
  }
}
