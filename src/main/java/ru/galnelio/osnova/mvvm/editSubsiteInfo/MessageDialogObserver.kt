/*
 * Opens the subsite message dialog for each message the view model emits, passing the message
 * under the bundle key "param".
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.navigateToDestination

internal suspend fun EditSubsiteInfoFragment.observeMessageDialogs() {
    viewModel.messages.collect {
        findNavController().navigateToDestination(
            R.id.eventsSubsiteMessageDialog,
            bundleOf("param" to it),
        )
    }
}
