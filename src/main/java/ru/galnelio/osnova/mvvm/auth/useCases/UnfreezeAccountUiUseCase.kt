/*
 * Shows the account-frozen dialog and reacts to its confirm button. showAccountFrozenDialog builds
 * the dialog data from the removal date. It writes that data, with a tag key unique to this class,
 * into the dialog view model's SavedStateHandle. runOnConfirm later runs its callback only for a
 * confirm click, and only when the stored tag equals that key. Confirm clicks from dialogs set up
 * with other data keys are therefore ignored.
 */
package ru.galnelio.osnova.mvvm.auth.useCases

import android.content.Context

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialog
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel
import ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory.AccountFrozenDialogDataFactory

class UnfreezeAccountUiUseCase @Inject constructor() {

        fun runOnConfirm(
            event: AuthSimpleDialogViewModel.Event,
            viewModel: AuthSimpleDialogViewModel,
            onConfirm: () -> Unit,
        ) {
            if (
                viewModel.savedStateHandle.get<String>(AuthSimpleDialogViewModel.DATA_KEY_NAME) == dialogDataKey
                && event is AuthSimpleDialogViewModel.Event.OnConfirmClick
            ) {
                onConfirm.invoke()
            }
        }

        /**
         * The class name plus a suffix keeps this tag from matching tags written by other users of
         * the same dialog.
         */
        private val dialogDataKey: String = UnfreezeAccountUiUseCase::class.java.name + "DIALOG_DATA_KEY"

        fun showAccountFrozenDialog(
            removalAt: Date?,
            viewModel: AuthSimpleDialogViewModel,
            context: Context,
            onConfirm: () -> Unit,
        ) {
            // With no removal date, the factory gets null for both day and month.
            val (day: Int?, month: Int?) = if (removalAt == null) {
                null to null
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = removalAt
                // Calendar.MONTH is zero-based, so a removal on 5 March yields day 5 and month 3.
                calendar.get(Calendar.DAY_OF_MONTH) to calendar.get(Calendar.MONTH).plus(1)
            }

            val data = AccountFrozenDialogDataFactory(context, day, month)
                .createData()

            with(viewModel.savedStateHandle) {
                set(AuthSimpleDialogViewModel.DATA_KEY, data)
                set(AuthSimpleDialogViewModel.DATA_KEY_NAME, dialogDataKey)
            }

            onConfirm.invoke()
        }
}
