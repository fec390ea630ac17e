package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_common.view.snackbar.SnackbarData

internal suspend fun SubsiteCommentsModel.showReactionSnackbar(data: SnackbarData) {
    // Emits just data.elements, the same as the donation snackbar.
    snackbarEvents.emit(data.elements)
}
