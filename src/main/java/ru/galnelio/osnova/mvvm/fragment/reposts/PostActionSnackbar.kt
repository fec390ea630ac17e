/*
 * Shows the given snackbar elements through the view model for the Short duration and returns
 * whatever showSnackbar returns.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement

internal suspend fun showPostActionSnackbar(
    viewModel: RepostsViewModel,
    items: List<SnackbarElement<*>>
) = viewModel.showSnackbar(
    items,
    CustomSnackbarDuration.Short
)
