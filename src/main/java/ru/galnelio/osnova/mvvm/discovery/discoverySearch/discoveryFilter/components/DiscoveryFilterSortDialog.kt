package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components

import androidx.compose.runtime.Composable
import ru.galnelio.core_common.compose.dialog.SimpleDialog
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter

@Composable
fun DiscoveryFilterSortDialog(
    sort: DiscoveryFilter.Sort,
    onSortSelected: (DiscoveryFilter.Sort) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The picked sort goes to onSortSelected. The same onDismissRequest is given both to the
    // buttons and to the dialog itself.
    SimpleDialog(
        sortDialogLambda,
        { DiscoveryFilterSortDialogBody(sort, onSortSelected) },
        { DiscoveryFilterSortDialogButtons(onDismissRequest) },
        onDismissRequest
    )
}
