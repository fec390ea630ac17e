/*
 * Opens a warning dialog for each emitted warning and routes the pressed button back to the view
 * model through onWarningDialogResult.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.common.dialogs.ktx.setWarningDialogResultListener
import ru.galnelio.osnova.ktx.navigateToDestination

internal suspend fun EditSubsiteInfoFragment.observeWarningDialogs() {
    viewModel.warningDialogs.collect {
        findNavController().navigateToDestination(
            R.id.warningDialog,
            WarningDialog.createParamBundle(it),
        )
        // Registered after each navigation, so every dialog opened here has a listener set once it
        // is shown.
        setWarningDialogResultListener { button ->
            viewModel.onWarningDialogResult(button)
        }
    }
}
