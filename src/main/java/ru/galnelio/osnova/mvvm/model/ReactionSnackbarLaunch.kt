/*
 * Unwraps SnackbarData and forwards only its message list to showSnackbar.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_common.view.snackbar.SnackbarData

public suspend fun SubsiteEntriesModel.showSnackBar(snackbarData: SnackbarData) {
    showSnackbar(snackbarData.messages)
}
