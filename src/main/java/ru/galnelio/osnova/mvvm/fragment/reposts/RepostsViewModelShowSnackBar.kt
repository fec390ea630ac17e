/*
 * Emits the snackbar data through the view model's suspending emit.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_common.view.snackbar.SnackbarData

internal suspend fun RepostsViewModel.showSnackBar(snackbarData: SnackbarData) {
    emit(snackbarData)
}
