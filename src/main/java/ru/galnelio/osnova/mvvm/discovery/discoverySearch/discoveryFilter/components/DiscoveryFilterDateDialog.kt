package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components

import androidx.compose.runtime.Composable
import ru.galnelio.core_common.compose.dialog.SimpleDialog
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter

@Composable
fun DiscoveryFilterDateDialog(
    date: DiscoveryFilter.Date,
    onSortSelected: (DiscoveryFilter.Date) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The picked date goes to onSortSelected. The same onDismissRequest is given both to the
    // buttons and to the dialog itself.
    SimpleDialog(
        dateDialogLambda,
        { DiscoveryFilterDateDialogBody(date, onSortSelected) },
        { DiscoveryFilterDateDialogButtons(onDismissRequest) },
        onDismissRequest
    )
}
