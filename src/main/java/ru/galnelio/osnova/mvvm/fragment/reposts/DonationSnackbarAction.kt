/*
 * When run is called, it sends the snackbar data it was built with through RepostsViewModel.emit.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_common.view.snackbar.SnackbarData

class DonationSnackbarAction(
    private val viewModel: RepostsViewModel,
    private val snackbarData: SnackbarData
) {
    suspend fun run() {
        viewModel.emit(snackbarData)
    }
}
