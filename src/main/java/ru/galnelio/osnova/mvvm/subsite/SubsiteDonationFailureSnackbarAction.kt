/*
 * Shows a snackbar telling the user the donation payment failed.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.osnova.R
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.createText

class SubsiteDonationFailureSnackbarAction(
    private val viewModel: SubsiteViewModel
) {
    suspend operator fun invoke() {
        // Null entries from createSnackbarItems are filtered out before the list reaches
        // showSnackbar.
        viewModel.showSnackbar(
            items = viewModel.context.createSnackbarItems(
                createText(R.string.donation_payment_error)
            ).filterNotNull()
        )
    }
}
