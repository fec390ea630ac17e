package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_common.view.snackbar.SnackbarData

internal suspend fun SubsiteCommentsModel.showDonationSnackbar(data: SnackbarData) {
    // Only the elements of data are emitted to snackbarEvents.
    snackbarEvents.emit(data.elements)
}
